package com.quanoria.android.barometer.databluetooth

import kotlinx.coroutines.delay

// Periodically retries connecting to the last known device
internal suspend fun BLERepository.reconnectLoop() {
    // Retries every 20 s and ends only when the coroutine is cancelled.
    while (true) {
        delay(20000L)
        reconnectTarget.value?.let { device ->
            connect(device.first)
        }
    }
}
