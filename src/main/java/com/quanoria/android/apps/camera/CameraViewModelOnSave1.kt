/*
 * Saves a bitmap for the active trip. It writes the bitmap as a JPEG file, copies it to the device
 * image store, then switches to the main dispatcher. There, CameraViewModelOnSave11 attaches the
 * photo to the trip.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import android.provider.MediaStore
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.projectoutdoor.coreui.ComposeFileProvider
import com.telvilor.coreui.R
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CameraViewModelOnSave1(
    private val viewModel: CameraViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val trip = (viewModel.tripFlowRepository as TripFlowRepositoryImpl).activeTrip

        // Without an active trip, no file is written and the saving flag is set back to false.
        if (trip == null) {
            viewModel.isSaving.value = false
            return
        }
        UUID.randomUUID().toString()
        val file = ComposeFileProvider.createImageFile(viewModel.context)
        val bytes = ByteArrayOutputStream()
        // The JPEG is encoded at quality 80 into memory, then written to the file in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
        val fo = FileOutputStream(file)
        fo.write(bytes.toByteArray())
        fo.flush()
        fo.close()

        // Counts the photos across all trip points before the new one is added, and this count
        // becomes the new photo's number. For example, points holding 1 and 2 photos give 3.
        val noOfPhotos = trip.tripPoints.map {
            it.photos
        }.flatten().size

        try {
            // Any exception from the image store insert is ignored, so the photo is still attached
            // to the trip.
            MediaStore.Images.Media.insertImage(
                viewModel.context.contentResolver,
                bitmap,
                viewModel.context.getString(R.string.app_name) + System.currentTimeMillis(),
                ""
            )
        } catch (e: Exception) {
        }

        withContext(Dispatchers.Main) {
            CameraViewModelOnSave11(
                viewModel = viewModel,
                noOfPhotos = noOfPhotos,
                trip = trip,
                file = file
            ).invoke(this)
        }
    }
}
