package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker

// Logs the toggled state, then stores the inverse of the current value.
internal suspend fun SettingsViewModel.onItemClicked5() {
    // The event gets the new state, so turning the switch on logs true.
    val isOn = !preferences.isPhotoAvgSpeedShown()
    AnalyticsTracker.trackEvent(isOn, "SettingsPhotoAvgSpeed")
    val value = !preferences.isPhotoAvgSpeedShown()
    return preferences.setPhotoAvgSpeedShown(value)
}
