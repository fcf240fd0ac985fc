/*
 * Turns trip results into TripWithData results for a wrapped collector. Successes are expanded by
 * the repository's handleCacheTrip. Empty and error results are rebuilt for the new result type.
 */
package com.quanoria.android.apps.datatrip

import kotlinx.coroutines.flow.FlowCollector
import result.EmptyResult
import result.ErrorResponse
import result.Result
import result.SuccessResponse
import trip.Trip
import trip.TripWithData

class TripWithDetailsMapper(
    private val upstream: FlowCollector<Result<TripWithData>>,
    private val repository: TripsRepositoryImplementation
) : FlowCollector<Result<Trip>> {

    override suspend fun emit(value: Result<Trip>) {
        upstream.emit(
            when (value) {
                is SuccessResponse -> {
                    // The value this call returns is what gets emitted for a successful trip.
                    repository.handleCacheTrip(value.data)
                }

                is EmptyResult -> EmptyResult

                is ErrorResponse -> ErrorResponse(value.exception)
            }
        )
    }
}
