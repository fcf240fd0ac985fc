/*
 * Forwards every BLE scan result to the repository as a ScanResultFound step launched on its
 * scope. The callback itself only logs the device's name and address.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import kotlinx.coroutines.launch

class BleLeScanCallback(
    private val repository: BLERepository,
): ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)

        println("========== bluetooth discovery result ${result.device.name} ${result.device.address}")

        repository.scope.launch {
            BleProcess.ScanResultFound(repository, result).run()
        }
    }
}
