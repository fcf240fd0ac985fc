/*
 * Publishes the given radius by emitting it to radiusFlow.
 */
package com.quanoria.android.apps.map

suspend fun MapViewModel2.setMapRadius(radius: MapRadius) {
    radiusFlow.emit(radius)
}
