/*
 * Applies a chosen speed unit by launching runOnSpeedUnitSet on the view model's scope. No
 * analytics event is logged for this choice.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import kotlinx.coroutines.launch

internal class SettingsRouteOnSpeedUnitSet(private val receiver: SettingsViewModel) : (SpeedUnit) -> Unit {
    override fun invoke(p1: SpeedUnit) {
        receiver.viewModelScope.launch { runOnSpeedUnitSet(receiver, p1) }
    }
}
