/*
 * Converts each stored Filters value into an ActivityFilterState and emits it to the downstream
 * collector, one output per incoming value.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import app.filter.Filters
import kotlinx.coroutines.flow.FlowCollector
import model.ActivityFilterState

class ActivitiesFilterCollector(
    private val downstream: FlowCollector<ActivityFilterState>,
) : FlowCollector<Filters> {
    /**
     * toMutableList makes a new list, so the downstream state can change it without changing the
     * stored or shared type list.
     */
    override suspend fun emit(value: Filters) =
        downstream.emit(
            ActivityFilterState(
                // No stored type selection means every activity type is selected
                activityTypes = (value.activityTypes ?: TripSummaryLayouts.allActivityTypes).toMutableList(),
                timeSpan = value.timeSpan,
            )
        )
}
