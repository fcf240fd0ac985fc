package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker

// Logs the toggled state, then stores the inverse of the current value.
internal suspend fun SettingsViewModel.onItemClicked4() {
    // The event gets the new state, so turning the switch on logs true.
    val isOn = !preferences.isPhotoDistanceShown()
    AnalyticsTracker.trackEvent(isOn, "SettingsPhotoDistance")
    val value = !preferences.isPhotoDistanceShown()
    return preferences.setPhotoDistanceShown(value)
}
