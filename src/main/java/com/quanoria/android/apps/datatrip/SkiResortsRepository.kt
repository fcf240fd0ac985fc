/*
 * Fetches ski resort places from the network in pages and keeps the paging state between calls.
 * getPlaces loads the first page, storing its next token and replacing the accumulated list.
 * getNextPlaces follows that token and returns the growing list, so it needs an earlier successful
 * getPlaces. search keeps no state. Thrown exceptions become ServerError responses.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.networktrip.TripSegmentMarker
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import app.trip.model.SkiResortPlace
import result.ErrorResponse
import result.ErrorResult
import result.Result3
import result.SuccessResponse
import result.SuccessResult
import javax.inject.Inject

class SkiResortsRepository @Inject constructor(
    private val networkSource: TripSegmentMarker,
){
    /**
     * Token of the next page. It is null before the first load and after the last page.
     */
    private var nextToken: String? = null
    private var places = arrayListOf<SkiResortPlace>()

    suspend fun getPlaces(maxResults: Int): Result3<List<SkiResortPlace>> =
        try {
            when (val result = networkSource.getSkiResorts()) {
                is SuccessResult -> {
                    nextToken = result.data.next
                    places = result.data.results.toMutableList() as ArrayList<SkiResortPlace>
                    SuccessResponse(result.data.results)
                }
                is ErrorResult -> {
                    ErrorResponse(result.exception)
                }
            }
        } catch (e: Exception) {
            ErrorResponse(CommonFailure.ServerError)
        }

    suspend fun search(query: String): Result3<List<SkiResortPlace>> = try {
        networkSource.search(query).toResponse()
    } catch (e: Exception) {
        ErrorResponse(CommonFailure.ServerError)
    }

    suspend fun getNextPlaces(maxResult: Int): Result3<List<SkiResortPlace>> =
        nextToken?.let {
            try {
                when (val result = networkSource.getNext(it)) {
                    is SuccessResult -> {
                        nextToken = result.data.next
                        places.addAll(result.data.results)
                        // Returns every place loaded so far, not just this page.
                        SuccessResponse(places)
                    }
                    is ErrorResult -> {
                        ErrorResponse(result.exception)
                    }
                }
            } catch (e: Exception) {
                ErrorResponse(CommonFailure.ServerError)
            }
        } ?: ErrorResponse(Failure.UnknownFailure)
}
