/*
 * Logs the follow-location action to analytics, then runs the view model's follow-location handler
 * in a coroutine on the view model's scope.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ─── inline callback: onFollowLocation ──────────────────────────────────────
internal class MainRouteFollowLocationAction(
    private val viewModel: MainViewModel
) : () -> Unit {

    /**
     * Returns at once, because the handler runs later on viewModelScope.
     */
    override fun invoke() {
        AnalyticsTracker.logAppEvent("ActionFollowLocation")
        viewModel.viewModelScope.launch { viewModel.runOnFollowLocation() }
    }
}
