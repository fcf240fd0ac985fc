/*
 * Removes the given trip through the repository, then emits true to recordingFlow from a
 * main-thread coroutine in the view model's scope.
 */
package com.quanoria.android.apps.savetrip

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import trip.TripWithData

/**
 * Internal helper: удаляет трек через репозиторий и отправляет true в [SaveTripViewModel.recordingFlow].
 */
internal class TripDeleteAction(private val viewModel: SaveTripViewModel,
                                private val trip: TripWithData) {
    suspend fun run() {
        (viewModel.tripsRepository as TripsRepositoryImplementation).removeTrip(trip)
        // The emit is launched, not awaited, so run returns right after the removal.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.recordingFlow.emit(true)
        }
    }
}
