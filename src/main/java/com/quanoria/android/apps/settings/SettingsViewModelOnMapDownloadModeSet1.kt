/*
 * Hands the map download mode picked in settings straight to the preferences store, with no other
 * handling.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode

internal suspend fun SettingsViewModel.onMapDownloadModeSet1(mapDownloadMode: MapDownloadMode) {
    return preferences.setMapDownloadMode(mapDownloadMode)
}
