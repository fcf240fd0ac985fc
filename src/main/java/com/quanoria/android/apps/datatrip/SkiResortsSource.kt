/*
 * Turns the ski resort data source's network results into the app's place models. getSkiResorts
 * starts paging at the first page's URL, and getNext follows whatever page link it is given,
 * mapping each API page into places plus the next link; search maps the list of matches instead.
 * Every function casts the TripSegmentMarker receiver to SkiResortsDataSource, so the receiver
 * must really be one. Errors pass through unchanged, and toResponse re-wraps either kind of
 * Result2 as a Result3.
 */
package com.quanoria.android.apps.datatrip

import app.trip.model.SkiResortPlace
import app.trip.model.SkiResortPlacesResult
import com.quanoria.android.apps.networktrip.SkiResortsDataSource
import com.quanoria.android.apps.networktrip.TripSegmentMarker
import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi
import result.ErrorResponse
import result.ErrorResult
import result.Result2
import result.Result3
import result.SuccessResponse
import result.SuccessResult

/** The first page of the catalogue (50 resorts), with the link to the next page. */
private const val FIRST_PAGE = "https://tiles.example/skiResorts/?page_size=50"

/** The ski resort catalogue as the repository reads it: a page of places and the next page's link. */
internal suspend fun TripSegmentMarker.getSkiResorts(): Result2<SkiResortPlacesResult> = getNext(FIRST_PAGE)

/**
 * Callers page on by passing the next link carried by the SkiResortPlacesResult they last
 * received.
 */
internal suspend fun TripSegmentMarker.getNext(url: String): Result2<SkiResortPlacesResult> =
    when (val result = (this as SkiResortsDataSource).getNext(url)) {
        is SuccessResult -> SuccessResult(result.data.toPlacesResult())
        is ErrorResult -> result
    }

/**
 * A null match list comes back as an empty list, not as an error.
 */
internal suspend fun TripSegmentMarker.search(query: String): Result2<List<SkiResortPlace>> =
    when (val result = (this as SkiResortsDataSource).search(query)) {
        is SuccessResult -> SuccessResult(result.data.orEmpty().map { it.toPlace() })
        is ErrorResult -> result
    }

/** A network result as the screens read it. */
internal fun <T> Result2<T>.toResponse(): Result3<T> = when (this) {
    is SuccessResult -> SuccessResponse(data)
    is ErrorResult -> ErrorResponse(exception)
}

/**
 * A null page or null results list gives an empty list, and next is then null too.
 */
private fun SkiResortsResultApi?.toPlacesResult() =
    SkiResortPlacesResult(ArrayList(this?.results.orEmpty().map { it.toPlace() }), this?.next)

/**
 * Missing texts become empty strings; id and coordinates pass through as the API gave them.
 */
private fun SkiResortApi.toPlace() =
    SkiResortPlace(id, name.orEmpty(), url.orEmpty(), latitude, longitude, downloadUrl.orEmpty())
