/*
 * Converts each platform Location into a LabLocation with toLabLocation and forwards it
 * downstream.
 */
package com.quanoria.android.apps.corelocation

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class GpsLocationMapper(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        downstream.emit(value.toLabLocation())
    }
}
