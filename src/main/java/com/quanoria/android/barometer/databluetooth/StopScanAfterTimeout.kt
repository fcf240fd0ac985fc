/*
 * Waits scanTimeoutMillis, then stops the scan; if the coroutine is cancelled first, the scan is
 * never stopped.
 */
package com.quanoria.android.barometer.databluetooth

import kotlinx.coroutines.delay

internal suspend fun BLERepository.stopScanAfterTimeout() {
    delay(scanTimeoutMillis)
    stopScan()
    println("======= bluetooth stop start")
}
