package com.quanoria.android.apps.settings

import analytics.SettingsAnalytics

/** Called when "photo altitude" item in the settings section clicked */
internal suspend fun SettingsViewModel.onItemClickedPhotoAltitude() {
    // Analytics logs the state after the toggle, computed before anything is written.
    val enabled = !preferences.isPhotoAltitudeEnabled()
    SettingsAnalytics.logToggle(enabled, "SettingsPhotoAltitude")
    // The stored value is read again before it is toggled
    preferences.setPhotoAltitudeEnabled(!preferences.isPhotoAltitudeEnabled())
}
