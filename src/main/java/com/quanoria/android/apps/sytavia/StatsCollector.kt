/*
 * Maps each ride summary to a display model using the view model's formatter and unit preferences,
 * then forwards it to the wrapped collector.
 */
package com.quanoria.android.apps.sytavia

import app.format.UnitFormatter
import app.sytavia.ui.QuickRideUI
import trip.QuickRide
import kotlinx.coroutines.flow.FlowCollector

class StatsCollector(
    private val downstream: FlowCollector<QuickRideUI?>,
    private val viewModel: SytaViaViewModel
) : FlowCollector<QuickRide?> {

    override suspend fun emit(value: QuickRide?) {
        // A null ride yields a null UI model rather than being skipped, unlike NotNullCollector.
        val result = value?.let { qr ->
            val display = viewModel.display as UnitFormatter
            val distanceUnit = viewModel.preferences.getDistanceUnit()
            // Preferences are read on every emission, so a unit change applies from the next ride
            // update.
            val speedUnit = viewModel.preferences.getSpeedUnit()
            QuickRideUI(
                maxSpeed = display.speedParts(
                    speedUnit,
                    qr.topSpeed
                ),
                avgSpeed = display.speedParts(
                    speedUnit,
                    qr.avgSpeed
                ),
                time = display.formatLapTime(qr.timeElapsed),
                distance = display.distanceParts(
                    distanceUnit,
                    qr.distance
                )
            )
        }
        downstream.emit(result)
    }
}
