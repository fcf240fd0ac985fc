/*
 * Packs the overlay inputs into an array whose indices 0 to 4 match the slots mapDataFlowRoute
 * reads from overlayValues.
 */
package com.quanoria.android.apps.map

import ui.map.Marker
import ui.map.ParkResortRouteDataUI
import app.trip.model.ParkResort

internal fun mapDataFlowPark(
    location: Pair<Double, Double>?,
    parkResorts: List<ParkResort>,
    trails: List<ParkResortRouteDataUI>?,
    markers: List<Marker>?,
    radius: MapRadius?
) = arrayOf(location, parkResorts, trails, markers, radius)
