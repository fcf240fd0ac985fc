/*
 * Saves the chosen speed unit to preferences in a coroutine on viewModelScope; invoke returns
 * before the write completes, and nothing is logged to analytics.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SytaViaRouteSpeedUnit(private val viewModel: SytaViaViewModel) : (
    SpeedUnit,
) -> Unit {
    override fun invoke(speedUnit: SpeedUnit) {
        with(viewModel) {
            viewModelScope.launch {
                preferences.setSpeedUnit(speedUnit)
            }
        }
    }
}
