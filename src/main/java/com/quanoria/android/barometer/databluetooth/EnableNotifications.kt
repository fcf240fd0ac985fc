package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import java.util.UUID

internal suspend fun BLERepository.enableNotifications(characteristic:BluetoothGattCharacteristic){
    System.out.println("======= bluetooth scan result SEVICE DISC SCS ======= READ GATT")
    gatt?.setCharacteristicNotification(characteristic,true)

    // Takes the first descriptor as the one to enable. The random UUID matches no descriptor, so a
    // characteristic without descriptors reaches the catch below.
    val cccDescriptorUuid = characteristic.descriptors.firstOrNull()?.uuid ?: UUID.randomUUID()
    val cccDescriptor = characteristic.getDescriptor(cccDescriptorUuid)
    try {
        cccDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // The first read of the characteristic waits for this write to finish
        // (BleGattCallback.onDescriptorWrite): the gatt takes one request at a time.
        gatt?.writeDescriptor(cccDescriptor)
    }catch (e:Exception){
        // A missing descriptor or failed write is ignored
    }
}
