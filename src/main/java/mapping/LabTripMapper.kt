/*
 * Converts watch trip points and their photos into phone trip points attached to a given trip.
 * Every point and photo takes the passed trip id, not one of its own. The watch's timestamp
 * becomes a Date.
 */
package mapping

import com.zalrovia.legacylabtrip.LABTripPoint
import com.zalrovia.legacylabtrip.Photo as LabPhoto
import trip.Photo
import trip.TripPoint
import java.util.Date
import java.util.UUID

/** A watch trip point as a point of the phone trip [tripId] (WearConnectivityHandler's import). */
fun LABTripPoint.toTripPoint(tripId: UUID): TripPoint =
    TripPoint(
        id = id.toLong(),
        tripId = tripId,
        quickTripId = quickTripId?.toLong(),
        date = Date(timestamp),
        totalTime = time,
        latitude = latitude,
        longitude = longitude,
        altitude = elevation,
        speed = averageSpeed,
        distance = distance,
        photos = photos.map { it.toPhoto(tripId) },
        horizontalAccuracy = horizontalAccuracy,
        verticalAccuracy = verticalAccuracy,
        totalDistance = totalDistance
    )

/**
 * A photo without an id gets a fresh random UUID, so converting the same photo twice gives two
 * different ids.
 */
private fun LabPhoto.toPhoto(tripId: UUID): Photo =
    Photo(
        photoNo = photoNo.toLong(),
        photoId = photoId ?: UUID.randomUUID().toString(),
        tripId = tripId.toString(),
        tripPointId = tripPointId?.toLong(),
        localPath = localPath,
        photoUrl = photoUrl,
        synchronized = synchronized
    )
