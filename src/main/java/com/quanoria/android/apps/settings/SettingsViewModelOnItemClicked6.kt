package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker

// Logs the toggled state, then stores the inverse of the current value.
internal suspend fun SettingsViewModel.onItemClicked6() {
    // The event gets the new state, so turning the switch on logs true.
    val isOn = !preferences.isPhotoPaceShown()
    AnalyticsTracker.trackEvent(isOn, "SettingsPhotoPace")
    val value = !preferences.isPhotoPaceShown()
    return preferences.setPhotoPaceShown(value)
}
