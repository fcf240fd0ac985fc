/*
 * Forwards only AVERAGE altitudes to downstream and drops the per-source readings.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.flow.FlowCollector

class AverageAltitudeFilterCollector(
    val downstream: FlowCollector<Altitude>
) : FlowCollector<Altitude> {
    override suspend fun emit(value: Altitude) {
        if(value.type ==  AltitudeType.AVERAGE ) {
            downstream.emit(value)
        }
    }
}
