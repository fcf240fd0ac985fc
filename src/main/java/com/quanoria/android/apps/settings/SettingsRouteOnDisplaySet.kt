/*
 * Logs the chosen trip display type's enum name under SettingsDisplayType, then launches
 * runOnDisplaySet on the view model's scope. invoke returns before the change is applied.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import kotlinx.coroutines.launch

internal class SettingsRouteOnDisplaySet(private val receiver: SettingsViewModel) : (TripUIDisplayType) -> Unit {
    override fun invoke(p1: TripUIDisplayType) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsDisplayType")
        receiver.viewModelScope.launch { runOnDisplaySet(receiver, p1) }
    }
}
