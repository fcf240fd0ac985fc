/*
 * Throttles Bluetooth locations on the way downstream, using the last forward time stored on the
 * repository, and logs each location it forwards.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import kotlinx.coroutines.flow.FlowCollector

class BluetoothEmitLogger(
    private val downstream: FlowCollector<Any?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<LabLocation> {
    override suspend fun emit(value: LabLocation) {
        // Pass on at most one location per second
        val now = System.currentTimeMillis()
        val shouldEmit = now - repository.lastBluetoothEmitTime >= 1000
        val finalLoc = if (shouldEmit) {
            // The time is updated only on a forward, so dropped values never extend the wait: a
            // forward at 0 ms, drops at 400 and 900, next forward at 1000.
            repository.lastBluetoothEmitTime = now
            println("============ BLUETOOTH TEST ======== bluetooth emit $value")
            value
        } else null

        finalLoc?.let { downstream.emit(it) }
    }
}
