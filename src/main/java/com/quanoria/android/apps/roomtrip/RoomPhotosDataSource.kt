/*
 * Converts trip photos between the domain Photo type and Room rows, storing them through
 * LocationDao and reading a trip's photos back.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomPhoto
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import math.MathUtils
import trip.Photo

class RoomPhotosDataSource(private val photosDao: LocationDao) {

    /**
     * Converts each photo with MathUtils.toRoomPhoto and issues a separate insert per photo, in
     * list order, unlike the single insertAll call in addPhotos.
     */
    suspend fun addPhotosFromSync(photos: List<Photo>) {
        for (p in photos) {
            val photo = MathUtils.toRoomPhoto(p)
            photosDao.insert(photo)
        }
    }

    /** Stores the photos of a trip in one transaction. */
    suspend fun addPhotos(photos: List<Photo>) {
        photosDao.insertAll(photos.map { MathUtils.toRoomPhoto(it) })
    }

    /** Deletes every stored photo of the trip. */
    suspend fun deleteByTripId(tripId: String) {
        photosDao.deleteByTripId(tripId)
    }

    suspend fun getPhotosForTrip(tripId: String): List<Photo> {
        val photos: List<RoomPhoto> = photosDao.getPhotosForTrip(tripId)
        val arrayList = ArrayList<Photo>(photos.size)
        for (i in photos) {
            // Row ids are widened to Long, a null tripPointId stays null, and the last argument is
            // false for every photo read here.
            arrayList.add(
                Photo(
                    photoNo = i.id.toLong(),
                    photoId = i.photoId,
                    tripId = i.tripId,
                    tripPointId = i.tripPointId?.toLong(),
                    localPath = i.localPhotoPath,
                    photoUrl = i.photoUrl,
                    false
                )
            )
        }
        return arrayList
    }
}
