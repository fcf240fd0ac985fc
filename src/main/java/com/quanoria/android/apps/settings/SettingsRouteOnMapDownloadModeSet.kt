/*
 * Logs the chosen map download mode's enum name under SettingsMapDownloadMode, then launches
 * runOnMapDownloadModeSet on the view model's scope. invoke returns before the mode is applied.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import kotlinx.coroutines.launch

internal class SettingsRouteOnMapDownloadModeSet(
    private val receiver: SettingsViewModel
) : (MapDownloadMode) -> Unit {
    override fun invoke(p1: MapDownloadMode) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsMapDownloadMode")
        receiver.viewModelScope.launch { runOnMapDownloadModeSet(receiver, p1) }
    }
}
