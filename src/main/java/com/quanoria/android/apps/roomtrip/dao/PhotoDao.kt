/*
 * Suspend contract for photo rows: single and bulk insert, deleting the given rows or a whole
 * trip's rows, and a one-time read of a trip's photos instead of a flow.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomPhoto

/** Room DAO of the photo table; [LocationDao] is its generated implementation. */
interface PhotoDao {
    suspend fun insert(photo: RoomPhoto)

    suspend fun insertAll(photos: List<RoomPhoto>)

    suspend fun deleteAll(photos: List<RoomPhoto>)

    /** Deletes every photo row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String)

    suspend fun getPhotosForTrip(tripId: String): List<RoomPhoto>
}
