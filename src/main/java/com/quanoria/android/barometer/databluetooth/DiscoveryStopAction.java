/*
 * A no-argument callback that ends a Bluetooth device scan. On invoke it unregisters the stored
 * receiver from the repository's context, asks the adapter from the repository's BluetoothManager
 * to cancel discovery, and returns Unit.
 */
package com.quanoria.android.barometer.databluetooth;

import kotlin.Unit;

public final class DiscoveryStopAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final BluetoothDeviceRepository host;
    public final BluetoothDeviceReceiver receiver;

    public DiscoveryStopAction(BluetoothDeviceRepository host, BluetoothDeviceReceiver receiver, int mode) {
        this.mode = mode;
        this.host = host;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Both modes stop listening for devices and end the running discovery.
        switch (mode) {
            case 0:
                // The receiver must still be registered with this context: Android's
                // unregisterReceiver throws IllegalArgumentException otherwise, and
                // cancelDiscovery is then never reached.
                host.context.unregisterReceiver(receiver);
                host.bluetoothManager.getAdapter().cancelDiscovery();
                return Unit.INSTANCE;
            // Every mode other than 0 first prints a marker line to standard output and then runs
            // the same two steps.
            default:
                System.out.println("======== got bluetooth callback end");
                host.context.unregisterReceiver(receiver);
                host.bluetoothManager.getAdapter().cancelDiscovery();
                return Unit.INSTANCE;
        }
    }
}
