package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker

// Logs the toggled state, then stores the inverse of the current value.
internal suspend fun SettingsViewModel.onItemClicked7() {
    // The event gets the new state after toggling, so turning the switch on logs true.
    val isOn = !preferences.isPhotoElevationGainShown()
    AnalyticsTracker.trackEvent(isOn, "SettingsPhotoElevationGain")
    val value = !preferences.isPhotoElevationGainShown()
    return preferences.setPhotoElevationGainShown(value)
}
