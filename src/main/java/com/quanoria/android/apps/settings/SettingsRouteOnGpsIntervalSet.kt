/*
 * Logs the chosen location fetch type's enum name under SettingsGpsInterval, then launches
 * runOnGpsIntervalSet on the view model's scope. The event is recorded before the setting is
 * applied.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import kotlinx.coroutines.launch

internal class SettingsRouteOnGpsIntervalSet(private val receiver: SettingsViewModel) : (LocationFetchType) -> Unit {
    override fun invoke(p1: LocationFetchType) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsGpsInterval")
        receiver.viewModelScope.launch { runOnGpsIntervalSet(receiver, p1) }
    }
}
