/*
 * Deletes the trip behind an activity by collecting the repository's trip flow for its id and
 * passing each emission to removeTripOnSuccess, with null wrapped as EmptyResult.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import kotlinx.coroutines.flow.collectLatest
import model.ActivityUiState
import result.EmptyResult
import result.SuccessResponse

internal suspend fun deleteActivity(tripsRepository: TripCallback, activity: ActivityUiState) {
  (tripsRepository as TripsRepositoryImplementation).getTripFlow(activity.id.toString()).collectLatest { result ->
     removeTripOnSuccess(tripsRepository, if (result != null) SuccessResponse(result) else EmptyResult)
  }
}
