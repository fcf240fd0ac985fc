/*
 * Function objects that turn UI callbacks into ActivitiesViewModel calls, each keeping the view
 * model passed at construction. The delete and set-filters handlers record an analytics event
 * before they delegate. The filter-change handler calls onFeatureUnlocked only when passed true
 * and does nothing for false.
 */
package com.quanoria.android.apps.activities

import analytics.Analytics
import events.trackEvent
import model.ActivityFilterState
import model.ActivityUiState

internal class ActivitiesActionHandler(
    private val viewModel: ActivitiesViewModel
) : ((ActivityUiState) -> Unit) {

    override fun invoke(item: ActivityUiState) {
        Analytics.trackEvent("ActionDeleteTrip")
        viewModel.delete(item)
    }
}

internal class ActivitiesChangeFilterHandler(
    private val viewModel: ActivitiesViewModel
) : ((Boolean) -> Unit) {
    override fun invoke(onlyFavs: Boolean) {
        if (onlyFavs) {
            viewModel.onFeatureUnlocked()
        }
    }
}

internal class ActivitiesSetFiltersHandler(
    private val viewModel: ActivitiesViewModel
) : ((ActivityFilterState) -> Unit) {
    override fun invoke(filters: ActivityFilterState) {
        Analytics.trackEvent("ActionSetFilters")
        println("========== get with filter set $filters")
        viewModel.onSetFilters(filters)
    }
}
