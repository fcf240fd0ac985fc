/*
 * Three suspend calls against the ski resort catalogue, each wrapped in Result2 with a nullable
 * value. Only getNext answers with the paged result wrapper; the other two answer with a bare
 * list.
 */
package com.quanoria.android.apps.networktrip

import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi
import result.Result2

/** The ski resort catalogue: its first page, a further page by the URL the server gave, a search. */
interface SkiResortsDataSource : TripSegmentMarker {
    suspend fun get(): Result2<List<SkiResortApi>?>
    suspend fun getNext(search: String?): Result2<SkiResortsResultApi?>
    suspend fun search(search: String?): Result2<List<SkiResortApi>?>
}
