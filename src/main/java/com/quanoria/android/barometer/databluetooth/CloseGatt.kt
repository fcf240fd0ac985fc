/*
 * Tears down a GATT connection, clearing the reconnect target and busy flag.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothGatt

internal suspend fun BLERepository.closeGatt(target: BluetoothGatt) {
    reconnectTarget.value = null
    isBusy = false
    target.close()
    gatt = null
}
