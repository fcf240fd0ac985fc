/*
 * Logs the route action to analytics, then runs the view model's route handler in a coroutine on
 * viewModelScope.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ─── inline callback: onRoute ───────────────────────────────────────────────
internal class MainRouteRouteAction(
    private val viewModel: MainViewModel
) : () -> Unit {

    /**
     * Analytics fires on every call, whether or not the handler finishes.
     */
    override fun invoke() {
        AnalyticsTracker.logAppEvent("ActionRoute")
        viewModel.viewModelScope.launch { viewModel.runOnRoute() }
    }
}
