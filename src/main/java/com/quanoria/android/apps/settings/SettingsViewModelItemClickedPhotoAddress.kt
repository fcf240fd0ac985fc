package com.quanoria.android.apps.settings

import analytics.SettingsAnalytics

/** Called when "photo address" item in the settings section clicked */
internal suspend fun SettingsViewModel.onItemClickedPhotoAddress() {
    // Analytics logs the state after the toggle, computed before anything is written.
    val enabled = !preferences.isPhotoAddressEnabled()
    SettingsAnalytics.logToggle(enabled, "SettingsPhotoAddress")
    // The stored value is read again before it is toggled
    preferences.setPhotoAddressEnabled(!preferences.isPhotoAddressEnabled())
}
