/*
 * Wraps another collector and, for each successful trip result, fills in the trip's geoData from
 * its points and total distance before passing it on.
 */
package com.quanoria.android.apps.datatrip

import kotlinx.coroutines.flow.FlowCollector
import result.Result
import result.SuccessResponse
import trip.TripWithData

class TripStatsEnricher(
    private val upstream: FlowCollector<Result<TripWithData>>,
    private val repository: TripsRepositoryImplementation
) : FlowCollector<Result<TripWithData>> {
    override suspend fun emit(value: Result<TripWithData>) {
        if (value is SuccessResponse) {
            value.data.trip.geoData =
                repository.geoUtils.analyzeSafely(value.data.tripPoints,value.data.trip.totalDistance )
        }
        // Empty and error results reach here unchanged, and successes carry the trip object
        // updated in place.
        upstream.emit(value)
    }
}
