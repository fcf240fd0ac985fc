/*
 * Builds repository Filters from the UI filter state and sends them to the repository, keeping the
 * chosen time span unchanged.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import app.filter.Filters
import model.ActivityFilterState

internal suspend fun applyFilters(
  tripsRepository: TripCallback,
  defaultActivityType: String,
  filters: ActivityFilterState,
) {
  // For the boat application type, the user's type selection is ignored and every ActivityType is
  // included.
  val activityTypes = if (defaultActivityType == ApplicationType.BOAT.value) {
    ActivityType.entries
  } else {
    filters.activityTypes
  }
  val newFilters = Filters(
    activityTypes = activityTypes,
    timeSpan = filters.timeSpan,
  )
  (tripsRepository as TripsRepositoryImplementation).updateFilters(filters = newFilters)
}
