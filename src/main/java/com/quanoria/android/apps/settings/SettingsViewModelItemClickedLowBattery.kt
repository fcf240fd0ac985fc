package com.quanoria.android.apps.settings

import analytics.SettingsAnalytics

/**
 * Called when "low battery" item in the settings section clicked
 */
internal suspend fun SettingsViewModel.onItemClickedLowBattery() {
    // Analytics logs the state after the toggle, computed before anything is written.
    val enabled = !preferences.isLowBatteryEnabled()
    SettingsAnalytics.logToggle(enabled, "SettingsLowBattery")
    // The stored value is read again before it is toggled
    preferences.setLowBatteryEnabled(!preferences.isLowBatteryEnabled())
}
