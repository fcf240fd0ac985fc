/*
 * A suspend function that only prints each list of device names it receives.
 */
package com.quanoria.android.barometer.databluetooth

import devices.BleDeviceName

private class DevicesFlowLog: suspend (List<BleDeviceName>) -> Unit {
    override suspend fun invoke(devices: List<BleDeviceName>) {
        println("======== got bluetooth device flow $devices")
    }

}
