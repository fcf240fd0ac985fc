/*
 * Saves the chosen distance unit by handing it straight to preferences.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit

suspend fun SettingsViewModel.onDistanceUnitSet(unit: DistanceUnit) {
    preferences.setDistanceUnit(
        unit = unit
    )
}
