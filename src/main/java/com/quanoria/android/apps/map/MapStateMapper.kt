/*
 * Flow collector that passes each emitted list unchanged to the downstream collector.
 */
package com.quanoria.android.apps.map

import kotlinx.coroutines.flow.FlowCollector

internal class MapStateMapper(private val downstream: FlowCollector<List<*>>) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(value)
    }
}
