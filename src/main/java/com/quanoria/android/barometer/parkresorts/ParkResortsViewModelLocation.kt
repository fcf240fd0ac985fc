package com.quanoria.android.barometer.parkresorts

internal suspend fun ParkResortsViewModel.loadLocation() {
    // With no location, nothing is emitted and the selection stays as it was.
    val location = locationRepository.kLocation() ?: return
    selectedResort.emit(location)
}
