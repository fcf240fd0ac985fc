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
        // The view model owns the repository, so the call goes through its connect.
        receiver.connect(p1)
    }
}
