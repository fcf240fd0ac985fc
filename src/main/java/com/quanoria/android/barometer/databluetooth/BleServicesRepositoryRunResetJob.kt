/*
 * Waits four seconds, then sets resetRequested and emits refCount plus one; cancelling during the
 * delay stops both steps.
 */
package com.quanoria.android.barometer.databluetooth

import kotlinx.coroutines.delay

internal suspend fun BLEServicesRepository.runResetJob() {
    delay(4000L)
    resetRequested = true
    refCount.emit(refCount.value.plus(1))
}
