/*
 * Runs a nearby-spots query against the DAO's database and turns each returned row into a RalneNo,
 * parsing the row's features column from a JSON string with Gson.
 */
package com.quanoria.android.apps.roomtrip

import android.content.Context
import androidx.room.util.performSuspending
import app.trip.model.RalneNo
import app.trip.model.RalneNoFeature as TrailGroupItem
import com.quanoria.android.apps.roomtrip.dao.RalneNoAdapters
import com.quanoria.android.apps.roomtrip.dao.RalneNoNearbyQuery
import app.data.room.RoomRalneNo
import app.data.room.TrailGroupListTypeAlt
import com.google.gson.Gson
import kotlin.collections.emptyList

class RoomPaddleSpotsDataSource(
    internal val paddleSpotsDao: RalneNoAdapters,
    private val context: Context
) {

    suspend fun getAllOrderByLocation(_lat: Double, _lng: Double, _degRadius: Float): List<RalneNo> {
        // The query block returns an untyped result, so it is cast to RoomRalneNo rows; the call
        // is read-only and is not wrapped in a transaction.
        @Suppress("UNCHECKED_CAST")
        val paddleSpots = performSuspending(db = paddleSpotsDao.database, isReadOnly = true, inTransaction = false, block = RalneNoNearbyQuery(latitude = _lat, longitude = _lng, radius = _degRadius)) as List<RoomRalneNo>
        val arrayList = ArrayList<RalneNo>(paddleSpots.size)
        for (i in paddleSpots) {
            // An empty features string yields an empty list without calling Gson; otherwise
            // TrailGroupListTypeAlt's type tells Gson which element type to build.
            val list: List<TrailGroupItem> = if (i.features.isEmpty()) {
                emptyList()
            } else {
                if (i.features.isEmpty()) {
                    emptyList()
                } else {
                    Gson().fromJson<List<TrailGroupItem>>(i.features, TrailGroupListTypeAlt().type)
                }
            }
            arrayList.add(
                RalneNo(
                    id = i.id,
                    title = i.title,
                    latitude = i.latitude,
                    longitude = i.longitude,
                    bodyOfWater = i.bodyOfWater,
                    features = list
                )
            )
        }
        // Spots keep the order in which the query returned their rows.
        return arrayList
    }
}
