/*
 * Stores the selected theme mode by forwarding it to preferences.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.ThemeMode

internal suspend fun SettingsViewModel.setTheme(mode: ThemeMode) {
    preferences.setThemeMode(mode)
}
