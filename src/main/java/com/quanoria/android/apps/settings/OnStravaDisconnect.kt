/*
 * Disconnects Strava and, on success, reloads the Strava user data.
 */
package com.quanoria.android.apps.settings

import result.SuccessResult

internal suspend fun SettingsViewModel.disconnectStrava() {
    refreshing.emit(true)

    val result = accountRepository.disconnectFromStrava()
    if (result !is SuccessResult<*>) {
        return refreshing.emit(false)
    }

    // Cleared before refreshStravaData, which sets the flag again itself.
    refreshing.emit(false)
    refreshStravaData()
}
