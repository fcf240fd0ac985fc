package com.belberen.coredatabluetooth;

/**
 * Centralized resource IDs for coredatabluetooth module.
 */
public final class BluetoothDataResourceIds {
    private BluetoothDataResourceIds() {}

}
