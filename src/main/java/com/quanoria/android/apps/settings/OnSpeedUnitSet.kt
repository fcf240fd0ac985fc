/*
 * Stores the chosen speed unit mode by forwarding it to preferences.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit

internal suspend fun SettingsViewModel.setSpeedUnit(unit: SpeedUnit) {
    preferences.setSpeedUnitMode(unit)
}
