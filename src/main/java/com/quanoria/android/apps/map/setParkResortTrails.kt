/*
 * Publishes the given trail list by emitting it to parkResortTrailsFlow.
 */
package com.quanoria.android.apps.map

import ui.map.ParkResortRouteDataUI

suspend fun MapViewModel2.setParkResortTrails(trails: List<ParkResortRouteDataUI>) {
    parkResortTrailsFlow.emit(trails)
}
