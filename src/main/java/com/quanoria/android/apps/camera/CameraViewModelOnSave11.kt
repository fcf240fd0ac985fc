/*
 * Builds a Photo record for the saved file and appends it to the last point of the repository's
 * active trip. Then it sets the capturing flag to true.
 */
package com.quanoria.android.apps.camera

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import trip.Photo
import trip.TripWithData
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal class CameraViewModelOnSave11(
    private val viewModel: CameraViewModel,
    private val noOfPhotos: Int,
    private val trip: TripWithData,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.tripFlowRepository as TripFlowRepositoryImpl

        val photoId = UUID.randomUUID().toString()

        // tripPointId is null when the trip has no points, and the photo starts unsynchronized
        // with no URL.
        val photo = Photo(
            photoNo = noOfPhotos.toLong(),
            photoId = photoId,
            tripId = trip.trip.id.toString(),
            tripPointId = trip.tripPoints.lastOrNull()?.id,
            localPath = file.path,
            photoUrl = null,
            synchronized = false
        )

        //Add photo to the session
        repo.activeTrip?.let { activeTrip ->
            if (activeTrip.tripPoints.isNotEmpty()) {
                // The active trip is read again from the repository. If it has no points, the
                // photo is not attached anywhere.
                activeTrip.tripPoints.last().let { tripPoint ->
                    val photoList = tripPoint.photos.toMutableList()
                    photoList.add(photo)
                    // The point's list is replaced by a copy with the photo appended, not changed
                    // in place.
                    tripPoint.photos = photoList
                }
            }
        }


        // Runs whether or not the photo was attached to a trip point.
        viewModel.isCapturing.emit(true)
    }
}
