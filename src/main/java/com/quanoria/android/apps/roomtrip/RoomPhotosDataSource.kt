package com.quanoria.android.apps.roomtrip

import androidx.room.util.performSuspending
import app.callbacks.DispatchLambda
import app.callbacks2.TripQuery
import app.data.room.RoomPhoto
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import math.MathUtils
import trip.Photo

class RoomPhotosDataSource(private val photosDao: LocationDao) {

    suspend fun addPhotosFromSync(photos: ArrayList<Photo>) {
        // Each photo is written in its own transaction, so a failure part-way leaves the earlier
        // photos stored.
        for (p in photos) {
            val photo = MathUtils.toRoomPhoto(p)
            performSuspending(photosDao.__db, false, true, DispatchLambda(20, photosDao, photo))
        }
    }

    suspend fun getPhotosForTrip(tripId: String): List<Photo> {
        @Suppress("UNCHECKED_CAST")
        val photos = performSuspending(photosDao.__db, true, false, TripQuery(tripId, 3)) as List<RoomPhoto>
        val arrayList = ArrayList<Photo>(photos.size)
        for (i in photos) {
            arrayList.add(
                Photo(
                    id = i.id,
                    photoId = i.photoId,
                    tripId = i.tripId,
                    pointIndex = i.tripPointId?.toLong(),
                    localPhotoPath = i.localPhotoPath,
                    photoURL = i.photoUrl,
                    false
                )
            )
        }
        return arrayList
    }
}
