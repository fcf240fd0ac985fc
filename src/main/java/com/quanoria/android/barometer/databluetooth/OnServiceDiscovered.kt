/*
 * Enables notifications for a discovered characteristic, switching to the main dispatcher for the
 * descriptor write.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BLERepository.onServiceDiscovered( characteristic:BluetoothGattCharacteristic) {
    withContext(Dispatchers.Main) {
        enableNotifications(characteristic)
    }
}
