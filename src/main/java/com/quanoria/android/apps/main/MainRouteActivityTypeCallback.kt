/*
 * Records the chosen activity type as an analytics preference, then hands it to the view model's
 * suspending handler in a coroutine on the view model's scope.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.launch

// ─── inline callback: onActivityType ────────────────────────────────────────
internal class MainRouteActivityTypeCallback(
    private val viewModel: MainViewModel
) : (ActivityType) -> Unit {

    /**
     * Analytics is recorded before the launch, so the preference is logged even if the handler
     * never runs.
     */
    override fun invoke(type: ActivityType) {
        AnalyticsTracker.setActivityTypePreference(type.value, "SettingsActivityType")
        viewModel.viewModelScope.launch { viewModel.runOnActivityType(type) }
    }
}
