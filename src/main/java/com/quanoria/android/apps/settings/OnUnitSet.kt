/*
 * Stores a unit choice for elevation, distance or speed, picking the matching preference setter by
 * type.
 */
package com.quanoria.android.apps.settings

import analytics.Analytics
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.tracker.coremodel.base.Unit

internal suspend fun SettingsViewModel.setUnit(type: UnitType, unit: Unit) {
    // Each choice is recorded as an analytics property before it is stored
    when (type) {
        UnitType.ELEVATION -> {
            // Only unit.name, not the unit itself, goes to analytics; the label string differs per
            // branch.
            Analytics.setProperty(unit.name, "SettingsElevationUnit")
            preferences.setElevationUnit(unit)
        }

        UnitType.DISTANCE -> {
            Analytics.setProperty(unit.name, "SettingsDistanceUnit")
            preferences.setDistanceUnit(unit)
        }

        UnitType.SPEED -> {
            Analytics.setProperty(unit.name, "SettingsSpeedUnit")
            // This calls setSpeedUnit, not the setSpeedUnitMode used by setSpeedUnit(SpeedUnit).
            preferences.setSpeedUnit(unit)
        }
    }
}
