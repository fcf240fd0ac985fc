package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker

// Logs the toggled state, then stores the inverse of the current value.
internal suspend fun SettingsViewModel.onItemClicked8() {
    // The event gets the new state, so turning the switch on logs true.
    val isOn = !preferences.isPhotoMaxSpeedShown()
    AnalyticsTracker.trackEvent(isOn, "SettingsPhotoMaxSpeed")
    val value = !preferences.isPhotoMaxSpeedShown()
    return preferences.setPhotoMaxSpeedShown(value)
}
