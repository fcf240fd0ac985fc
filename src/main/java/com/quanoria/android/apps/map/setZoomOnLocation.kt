/*
 * Emits the given coordinate pair to zoomOnLocationFlow.
 */
package com.quanoria.android.apps.map

import kotlin.Pair

suspend fun MapViewModel2.setZoomOnLocation(location: Pair<Double, Double>) {
    zoomOnLocationFlow.emit(location)
}
