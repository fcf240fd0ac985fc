/*
 * Routes each BLE scan result. A device named targetName stops the scan and is connected to,
 * skipping the list update. Any other device with both a name and an address is added to the
 * discovery list once, and the state is re-emitted.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.le.ScanResult

suspend fun BLERepository.handleScanResult(result: ScanResult) {
    // 1. Auto-connect if target device found
    targetName?.let { target ->
        if (result.device.name != null && result.device.address != null && result.device.name == target
        ) {
            stopScan()
            connect(result.device)
            return  // Stop processing if we're connecting
        }
    }
    // 2. Update discovery list
    val currentState = discoveryState.value ?: return
    val newList = currentState.discoveredDevices.toMutableList()
    if (!newList.contains(result.device)) {
        if (result.device.name != null && result.device.address != null
        ) {
            println("========== bluetooth discovery ${result.device.name} ${result.scanRecord?.deviceName}")
            newList.add(result.device)
        }
    }
    currentState.discoveredDevices = newList
    discoveryState.emit(currentState)
}
