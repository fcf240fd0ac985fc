package com.quanoria.android.apps.settings

import com.quanoria.android.apps.corelocation.model.LocationFetchType

/**
 * Sets the gps fetch interval to use
 *
 * @param interval The interval to set
 */
internal suspend fun SettingsViewModel.gpsIntervalSet(interval: LocationFetchType) {
    // The ordinal is stored, so reordering LocationFetchType entries changes what saved values
    // mean.
    preferences.setGpsInterval(interval.ordinal)
}
