package com.quanoria.android.apps.savetrip

/**
 * Internal helper: отправляет имя трека в [SaveTripViewModel.currentTripFlow].
 */
internal class TripNameEmitter(private val viewModel: SaveTripViewModel, private val name: String) {
    suspend fun run() {
        // Same suspending emit as for the activity type, with the name sent unchanged.
        viewModel.currentTripFlow.emit(name)
    }
}
