/*
 * Throttles TCP-sourced locations on the way downstream, using lastTcpEmitTime on the repository,
 * and logs each location it forwards.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import kotlinx.coroutines.flow.FlowCollector

class TcpLocationLogger(
    private val downstream: FlowCollector<Any?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<LabLocation> {
    override suspend fun emit(value: LabLocation) {
        // Pass on at most one location per second
        val now = System.currentTimeMillis()
        val shouldEmit = now - repository.lastTcpEmitTime >= 1000
        val loc = if (shouldEmit) {
            // The time is set only when a value is forwarded. After a forward at 0 ms, values at
            // 300 and 999 are dropped and one at 1000 passes.
            repository.lastTcpEmitTime = now
            println("=============== TCP_IP CLIENT =============== emit $value")
            value
        } else null

        loc?.let { downstream.emit(it) }
    }
}
