/*
 * Emits the last known location into selectedResort and does nothing when none exists.
 */
package com.quanoria.android.barometer.parkresorts

import com.quanoria.android.apps.corelocation.LocationRepositoryImpl

internal suspend fun ParkResortsViewModel.loadLocation() {
    val location = (locationRepository as LocationRepositoryImpl).lastKnownLocation() ?: return
    selectedResort.emit(location)
}
