/*
 * Makes a chosen Bluetooth device the location source. It launches runConnectWithBluetoothDevice,
 * then, without waiting, wraps the entry's name, address and device in a BluetoothLocalDevice and
 * sets it as a BluetoothSource on the repository.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import devices.BluetoothDeviceEntry
import kotlinx.coroutines.launch

internal class SettingsRouteConnectWithBluetoothDevice(
    private val receiver: SettingsViewModel
) : (BluetoothDeviceEntry) -> Unit {
    override fun invoke(p1: BluetoothDeviceEntry) {
        receiver.viewModelScope.launch { runConnectWithBluetoothDevice(receiver, p1) }
        val device = BluetoothLocalDevice(
            p1.name,
            p1.address,
            p1.device
        )
        // The cast throws if the repository is not a LocationRepositoryImpl.
        val comp = receiver.locationRepository as LocationRepositoryImpl
        val source = LocationSource.BluetoothSource(device)
        comp.setSource(source)
    }
}
