/*
 * Every value, null included, is printed to standard output with println rather than the Android
 * log, and each forward suspends until the wrapped collector's emit returns.
 */
package com.quanoria.android.barometer.datasource.ble

import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs each BLE discovery state it receives and passes the non-null ones downstream, as the BLE
 * devices view model's state stream does.
 */
class BleStateLogger(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        println("======== bluetooth repo state $value")
        if (value != null) {
            downstream.emit(value)
        }
    }
}
