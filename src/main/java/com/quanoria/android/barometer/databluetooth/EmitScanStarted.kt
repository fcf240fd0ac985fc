/*
 * Starts a fresh discovery state that is searching and has no devices.
 */
package com.quanoria.android.barometer.databluetooth

internal suspend fun BLERepository.emitScanStarted() {
    discoveryState.emit(BleDeviceState(isSearching = true, emptyList()))
}
