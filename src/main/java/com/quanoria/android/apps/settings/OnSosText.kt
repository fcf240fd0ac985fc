/*
 * Passes the entered SOS text unchanged to preferences for storage.
 */
package com.quanoria.android.apps.settings

internal suspend fun SettingsViewModel.saveSosText(text: String) {
    preferences.setSosText(text)
}
