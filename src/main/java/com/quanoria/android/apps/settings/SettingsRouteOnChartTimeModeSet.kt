/*
 * Logs the chosen chart time mode's enum name to AnalyticsTracker, then launches
 * runOnChartTimeModeSet on the view model's scope. The call returns before the setting is applied.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import kotlinx.coroutines.launch

internal class SettingsRouteOnChartTimeModeSet(
    private val receiver: SettingsViewModel
) : (ChartTimeMode) -> Unit {
    override fun invoke(p1: ChartTimeMode) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsCoordinatesFormat")
        receiver.viewModelScope.launch { runOnChartTimeModeSet(receiver, p1) }
    }
}
