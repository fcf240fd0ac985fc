/*
 * Fetches the trip with its details for the view model's tripId and emits the result as the new UI
 * state.
 */
package com.quanoria.android.apps.activitydetails

import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation

suspend fun ActivityDetailsViewModel.loadTripDetails() {
  uiState.emit((tripsRepository as TripsRepositoryImplementation).getTripWithDetails(tripId))
}
