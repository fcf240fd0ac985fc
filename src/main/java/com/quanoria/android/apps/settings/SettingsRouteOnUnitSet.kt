/*
 * Applies a unit for a given UnitType by launching runOnUnitSet with the type, the unit and the
 * view model. The imported Unit hides kotlin.Unit, so the return type is written out in full.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.launch

internal class SettingsRouteOnUnitSet(private val receiver: SettingsViewModel) : (UnitType, Unit) -> kotlin.Unit {
    override fun invoke(p1: UnitType, p2: Unit) {
        receiver.viewModelScope.launch {
            runOnUnitSet(
                p1,
                p2,
                receiver
            )
        }
    }
}
