/*
 * Saves a captured bitmap as a JPEG in the cache's images folder, sets that path as the trip's
 * preview image, and stores the trip locally. A manual capture then turns the export flag on, on
 * the main thread.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import trip.TripWithData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun ActivityDetailsViewModel.onScreenshot(
  bitmap: Bitmap, trip: TripWithData, isManual: Boolean
) {
  // The millisecond timestamp gives each capture its own file name.
  val imageName = "activity_preview_${System.currentTimeMillis()}.jpeg"

  // Any failure while saving the preview leaves the trip's image path unchanged
  val imagePath = try {
    val directory = File(context.cacheDir, "images").apply {
      mkdirs()
    }

    val file = File(directory, imageName)

    val stream = FileOutputStream(file)
    // JPEG quality 80 on the 0 to 100 scale.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
    stream.close()
    file.path
  } catch (e: Exception) {
    null
  }

  if (imagePath != null) {
    trip.trip.previewImageLocalPath = imagePath
  }
  (tripsRepository as TripsRepositoryImplementation).modifyTrip(trip, local = true)

  if (isManual) {
    withContext(Dispatchers.Main) {
      exportingState.emit(true)
    }
  }
}
