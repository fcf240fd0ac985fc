/*
 * Applies a chosen distance unit by launching runOnDistanceUnitSet on the view model's scope. No
 * analytics event is logged for this choice.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import kotlinx.coroutines.launch

internal class SettingsRouteOnDistanceUnitSet(private val receiver: SettingsViewModel) : (DistanceUnit) -> Unit {
    override fun invoke(p1: DistanceUnit) {
        receiver.viewModelScope.launch { runOnDistanceUnitSet(receiver, p1) }
    }
}
