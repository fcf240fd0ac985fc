/*
 * Publishes the given markers by emitting them to genericMarkersFlow.
 */
package com.quanoria.android.apps.map

import ui.map.Marker

suspend fun MapViewModel2.setGenericMarkers(markers: List<Marker>) {
    genericMarkersFlow.emit(markers)
}
