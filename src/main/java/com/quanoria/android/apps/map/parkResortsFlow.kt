/*
 * Builds a flow of park resorts for a point by giving the repository's offline maps flow and the
 * point's latitude and longitude to TripLocationFlow. A null point gives a flow that completes
 * without emitting.
 */
package com.quanoria.android.apps.map

import com.quanoria.android.apps.datatrip.TripLocationFlow
import app.trip.model.ParkResort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.osmdroid.util.GeoPoint

internal fun MapViewModel2.parkResortsFlow(geoPoint: GeoPoint?): Flow<List<ParkResort>> {
    return if (geoPoint != null) {
        val first = geoPoint.latitude
        val second = geoPoint.longitude
        TripLocationFlow(
            parkResortsRepository.offlineMapsFlow(),
            first,
            second
        ) as Flow<List<ParkResort>>
    } else {
        emptyFlow()
    }
}
