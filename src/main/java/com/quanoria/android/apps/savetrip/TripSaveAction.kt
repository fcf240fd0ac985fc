/*
 * Saves a finished trip. It first signals pausedFlow and applies the chosen name and the activity
 * type taken from tripData. If there is a photo, it writes it as a JPEG into the cache's images
 * folder and keeps the file path on the trip. Then it adds and syncs the trip in the repository.
 * Finally, on the main thread, it signals savingFlow, clears pausedFlow and shows an ad whose
 * callback emits true to recordingFlow.
 */
package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import trip.TripWithData

/**
 * Internal helper: сохраняет трек (с картинкой превью, если она есть) в [SaveTripViewModel.tripsRepository],
 * затем обновляет флаги состояния и вызывает рекламный менеджер.
 */
internal class TripSaveAction(private val viewModel: SaveTripViewModel,
                              private val trip: TripWithData,
                              private val name: String) {
    suspend fun run() {
        viewModel.pausedFlow.emit(true)
        trip.trip.name = name
        // tripData.value!! throws if tripData holds null at this point.
        trip.trip.activityType = viewModel.tripData.value!!.activityType

        viewModel.photo?.let { bitmap ->
            val fileName = "activity_preview_${System.currentTimeMillis()}.jpeg"
            // Any exception while writing the file leaves absolutePath null, so the trip is saved
            // without a preview path.
            val absolutePath = try {
                val dir = File(viewModel.context.cacheDir, "images")
                dir.mkdirs()
                val file = File(dir, fileName)
                val stream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                stream.close()
                file.path
            } catch (_: Exception) {
                null
            }
            absolutePath?.let { path ->
                trip.trip.previewImageLocalPath = path
            }
        }
        (viewModel.tripsRepository as TripsRepositoryImplementation).addTrip(trip,true)
        (viewModel.tripsRepository as TripsRepositoryImplementation).syncTrip( trip)

        viewModel.viewModelScope.launch(Dispatchers.Main) {

            viewModel.savingFlow.emit(true)

            viewModel.pausedFlow.emit(false)

            // Throws if AdvertHelper.adsManager is null. recordingFlow gets true only after the ad
            // callback runs.
            requireNotNull(AdvertHelper.adsManager).showAd("always",
                0
            ) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.recordingFlow.emit(true)
                }
            }
        }
    }
}
