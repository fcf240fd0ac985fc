package com.quanoria.android.apps.settings

import analytics.SettingsAnalytics

/** Called when "autopause" item in the settings section clicked */
internal suspend fun SettingsViewModel.onItemClickedAutopause() {
    // The logged value is the new state, the opposite of what is stored now.
    val enabled = !preferences.isAutopauseEnabled()
    SettingsAnalytics.logToggle(enabled, "SettingsAutopause")
    // The stored value is read again before it is toggled
    preferences.setAutopauseEnabled(!preferences.isAutopauseEnabled())
}
