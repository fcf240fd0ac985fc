/*
 * Fetches a Strava callback URL and opens it while signalling progress.
 */
package com.quanoria.android.apps.settings

import result.SuccessResult

internal suspend fun SettingsViewModel.connectStrava() {
    refreshing.emit(true)

    // Any non-success result clears the flag and stops before opening anything.
    val callbackUrl = when (val result = accountRepository.generateStravaCallbackUrl()) {
        is SuccessResult<String> -> result.data
        else -> return refreshing.emit(false)
    }

    refreshing.emit(false)
    share.openUrl(callbackUrl)
}
