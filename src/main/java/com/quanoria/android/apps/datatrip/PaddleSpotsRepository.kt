/*
 * Copies paddle spots from the network into the Room table and answers radius queries against that
 * table. refresh starts a background sync that follows the paginated results page by page and
 * stores each page as it arrives. The sync is marked done in preferences only after the last page
 * is stored. getSpotsNear reads only the local table, so it sees just the spots that have already
 * been synced.
 */
package com.quanoria.android.apps.datatrip

import android.location.Location
import com.quanoria.android.apps.networktrip.TripRouteMarker
import com.quanoria.android.apps.roomtrip.RoomPaddleSpotsDataSource
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.trip.model.RalneNo
import result.ErrorResult
import result.SuccessResult
import app.data.room.RoomRalneNo
import app.data.room.TrailGroupListType
import javax.inject.Inject

class PaddleSpotsRepository @Inject constructor(
    private val networkSource: TripRouteMarker,
    private val localSource: RoomPaddleSpotsDataSource,
    private val preferences: FlowMarker,
    dispatcher: CoroutineDispatcher
) {
    /**
     * The empty handler drops any failure of a launched sync, and the SupervisorJob keeps the
     * scope usable for later refreshes.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    fun refresh() {
        // Syncs only when ApplicationType.PADDLE's value is "boat".
        if ("boat" != ApplicationType.PADDLE.value) return
        scope.launch {
            fetchAllPages()
        }
    }
    private suspend fun fetchAllPages() {
        var url: String? = "https://dev.app.example/api/paddle" + "?page_size=500"
        while(url != null) {
            when (val result = networkSource.getSpots(url)) {
                is SuccessResult -> {
                    val data = result.data
                    // A null next link ends the loop once this page has been stored.
                    url = data.next
                    
                    println("========== paddle spots result ${data.results.size} $url")
                    localSource.paddleSpotsDao.insertAll(
                        data.results.map {
                            RoomRalneNo(
                                id = it.id,
                                title = it.title,
                                latitude = it.latitude,
                                longitude = it.longitude,
                                bodyOfWater = it.bodyOfWater,
                                features = if (it.features.isNotEmpty()) Gson().toJson(it.features, TrailGroupListType().type) else ""
                            ) 
                        }     
                    )
                }
                // a failed page ends the sync without marking it as done
                is ErrorResult -> return
            }
        }
        preferences.markPaddleSpotsFetched()
    }

    /**
     * Radius is in kilometres, and the local query's rows are checked again against the exact
     * distance.
     */
    suspend fun getSpotsNear(latitude: Double, longitude: Double, radius: Float): List<RalneNo> {
        val data = localSource.getAllOrderByLocation(latitude, longitude, radius)
            .filter {
                val results = floatArrayOf(1f)
                Location.distanceBetween(it.latitude, it.longitude, latitude, longitude, results)
                // distanceBetween gives metres, so radius 2 keeps spots closer than 2000 m.
                results[0] < radius * 1000
            }
       return data
    }
}
