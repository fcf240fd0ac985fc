/*
 * Emits the route config to routeFlow and then true to loadingFlow. When f is true, followFlow is
 * set to false first.
 */
package com.quanoria.android.apps.map

import trip.MapLayerConfig

suspend fun MapViewModel2.updateRoute(data: MapLayerConfig?) {
    println("=============== box bound    update route ${data?.f} ${data?.b?.size}")
    if (data?.f == true && followFlow.value == true)
        followFlow.value = false
    routeFlow.emit(data)
    loadingFlow.emit(true)
}
