package com.quanoria.android.apps.settings

import result.SuccessResult

/**
 * Requests the Garmin callback URL while the refreshing state is shown. Nothing else happens if
 * the request fails; otherwise the URL is opened.
 */
internal suspend fun SettingsViewModel.garminConnect() {
    refreshing.emit(true)
    val result = accountRepository.generateGarminCallbackUrl()
    // The refreshing state is cleared before the result is checked, so a failed request also
    // leaves the spinner hidden.
    refreshing.emit(false)
    if (result is SuccessResult) {
        share.openUrl(result.data)
    }
}
