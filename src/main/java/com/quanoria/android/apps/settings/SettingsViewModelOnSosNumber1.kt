/*
 * Passes the entered SOS number unchanged to preferences for storage.
 */
package com.quanoria.android.apps.settings

internal suspend fun SettingsViewModel.onSosNumber1(number: String) {
    return preferences.setSosNumber(number)
}
