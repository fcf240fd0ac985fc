/*
 * Removes the trip held by a successful result from the repository, and ignores any other Result3,
 * such as EmptyResult.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import result.Result3
import result.SuccessResponse
import trip.TripWithData

internal suspend fun removeTripOnSuccess(tripsRepository: TripCallback, result: Result3<TripWithData>) {
  if (result is SuccessResponse) {
      (tripsRepository as TripsRepositoryImplementation).removeTrip(result.data)
  }
}
