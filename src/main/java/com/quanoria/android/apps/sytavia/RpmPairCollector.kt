/*
 * Turns each emitted list into a cadence and speed display model, or null when the list holds no
 * BikeDeviceData, and forwards the result downstream; formatting uses the view model's display and
 * speed unit preference.
 */
package com.quanoria.android.apps.sytavia

import app.sytavia.ui.CadenceAndSpeedUI
import app.format.UnitFormatter
import bluetoothdata.BikeDeviceData
import kotlinx.coroutines.flow.FlowCollector

class RpmPairCollector(
    private val downstream: FlowCollector<CadenceAndSpeedUI?>,
    private val viewModel: SytaViaViewModel
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Only the first BikeDeviceData element counts; other items and any later matches are
        // ignored.
        val bikeData = value.firstNotNullOfOrNull { it as? BikeDeviceData }
        val result = bikeData?.let { bd ->
            val display = viewModel.display as UnitFormatter
            val speedUnit = viewModel.preferences.getSpeedUnit()
            CadenceAndSpeedUI(
                cadence = (bd.crankCadence?.let { "$it" to "RPM" } ?: ("-" to "RPM")),
                speed = (bd.speed?.let {
                    display.speedParts(
                        speedUnit,
                        it
                    )
                } ?: ("-" to ""))
            )
        }
        downstream.emit(result)
    }
}
