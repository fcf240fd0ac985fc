package com.quanoria.android.apps.settings

/**
 * Refreshes the Garmin user while the refreshing state is shown.
 */
internal suspend fun SettingsViewModel.garminRefresh() {
    refreshing.emit(true)
    // The returned result is ignored; refreshing always ends afterward.
    accountRepository.refreshGarminUser()
    refreshing.emit(false)
}
