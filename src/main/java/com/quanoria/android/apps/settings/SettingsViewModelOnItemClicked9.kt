package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker

// Logs the toggled state, then stores the inverse of the current value.
internal suspend fun SettingsViewModel.onItemClicked9() {
    // The event gets the new state after toggling, so turning the switch on logs true.
    val isOn = !preferences.isPhotoSkiDistanceShown()
    AnalyticsTracker.trackEvent(isOn, "SettingsPhotoSkiDistance")
    val value = !preferences.isPhotoSkiDistanceShown()
    return preferences.setPhotoSkiDistanceShown(value)
}
