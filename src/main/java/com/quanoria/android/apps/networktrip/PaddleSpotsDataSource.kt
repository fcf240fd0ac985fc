/*
 * A single suspend call for one page of paddle spots; its Result2 may hold null, so callers must
 * handle that case.
 */
package com.quanoria.android.apps.networktrip

import com.quanoria.android.apps.networktrip.model.RalneNoResultApi
import result.Result2

/** The paddle spot catalogue, one page at a time; the argument is the page's full URL. */
interface PaddleSpotsDataSource : TripRouteMarker {
    suspend fun get(radius: String?): Result2<RalneNoResultApi?>
}
