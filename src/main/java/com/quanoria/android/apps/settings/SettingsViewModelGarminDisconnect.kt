package com.quanoria.android.apps.settings

import result.SuccessResult

/**
 * Disconnects the Garmin account while the refreshing state is shown. Nothing else happens if the
 * request fails; otherwise the Garmin state is refreshed.
 */
internal suspend fun SettingsViewModel.garminDisconnect() {
    refreshing.emit(true)
    val result = accountRepository.disconnectFromGarmin()
    // Refreshing ends before checking the result, so failure still clears the spinner.
    refreshing.emit(false)
    if (result is SuccessResult) {
        garminRefresh()
    }
}
