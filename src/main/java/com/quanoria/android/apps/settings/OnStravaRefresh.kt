/*
 * Reloads the Strava user, raising the refreshing flag around the call.
 */
package com.quanoria.android.apps.settings

internal suspend fun SettingsViewModel.refreshStravaData() {
    refreshing.emit(true)
    accountRepository.refreshStravaUser()
    refreshing.emit(false)
}
