/*
 * Maps each list of park resort rows it receives through MapSourceFactory and forwards the result
 * to the wrapped collector.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomParkResort
import app.module.MapSourceFactory
import kotlinx.coroutines.flow.FlowCollector

class ParkResortsFlowCollector(
    private val downstream: FlowCollector<List<Any>>
) : FlowCollector<List<RoomParkResort>> {

    override suspend fun emit(value: List<RoomParkResort>) {
        // Prints the size of every incoming list, even an empty one, before mapping it.
        println("=========== park fetch flow ${value.size}")
        // This emits the mapped list downstream
        downstream.emit(value.map { MapSourceFactory.toParkResort(it) })

    }
}
