/*
 * Marks the existing discovery state not searching and re-emits it.
 */
package com.quanoria.android.barometer.databluetooth

internal suspend fun BLERepository.emitScanStopped() {
    discoveryState.value?.let { state ->
        state.isSearching = false
        discoveryState.emit(state)
    }
}
