/*
 * Logs the chosen coordinates display format's enum name under SettingsCoordinatesFormat, then
 * launches runOnCoordinatesFormatSet on the view model's scope. The analytics event is recorded
 * whether or not applying succeeds.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import kotlinx.coroutines.launch

internal class SettingsRouteOnCoordinatesFormatSet(
    private val receiver: SettingsViewModel
) : (CoordinatesDisplayFormat) -> Unit {
    override fun invoke(p1: CoordinatesDisplayFormat) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsCoordinatesFormat")
        receiver.viewModelScope.launch { runOnCoordinatesFormatSet(receiver, p1) }
    }
}
