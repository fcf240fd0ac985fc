/*
 * Logs a waypoint add to analytics and passes the label to the view model's waypoint handler in a
 * coroutine.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ─── inline callback: onWaypoint ────────────────────────────────────────────
internal class MainRouteWaypointCallback(
    private val viewModel: MainViewModel
) : (String) -> Unit {

    /**
     * The label is passed unchanged, and empty strings are not filtered here.
     */
    override fun invoke(label: String) {
        AnalyticsTracker.logAppEvent("ActionAddWaypoint")
        viewModel.viewModelScope.launch { viewModel.runOnWaypoint(label) }
    }
}
