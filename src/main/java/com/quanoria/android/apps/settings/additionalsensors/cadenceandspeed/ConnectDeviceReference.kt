package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to the view model's connect, passed wherever a (BluetoothDevice) -> Unit is
 * expected.
 */
private class ConnectDeviceReference(receiver: CadenceAndSpeedViewModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        CadenceAndSpeedViewModel::class.java,
        "connect",
        "connect(Landroid/bluetooth/BluetoothDevice;)V",
        0,
    ), (BluetoothDevice) -> Unit {
    override fun invoke(p1: BluetoothDevice) {
        val receiver = this.receiver as CadenceAndSpeedViewModel
        // Scanning stops before connecting so the two radio operations don't run together.
        receiver.bleAppRepository.bleDataSource.bleManager.stopScan()
        receiver.bleAppRepository.connect(p1)
    }
}
