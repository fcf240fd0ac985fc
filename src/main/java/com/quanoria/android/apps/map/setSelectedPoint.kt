/*
 * Emits the given point, which may be null, to selectedPointFlow.
 */
package com.quanoria.android.apps.map

import org.osmdroid.util.GeoPoint

suspend fun MapViewModel2.setSelectedPoint(point: GeoPoint?) {
    selectedPointFlow.emit(point)
}
