/*
 * Forgets the remembered device by saving an empty name through flowMarker.
 */
package com.quanoria.android.barometer.databluetooth

internal suspend fun BleAppRepository.disconnectDevice() {
    flowMarker.saveDeviceName("")
}
