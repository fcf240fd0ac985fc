package bluetooth

import android.bluetooth.BluetoothDevice

/** A Bluetooth device found or chosen as a data source: its name, MAC address and the device. */
data class BluetoothDeviceEntry(
    val name: String,
    val address: String,
    val device: BluetoothDevice,
)
