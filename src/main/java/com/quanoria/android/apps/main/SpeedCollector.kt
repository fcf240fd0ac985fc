/*
 * Turns each services update into a SpeedUI for viewModel.speedUi. An update with no speed object
 * is dropped. A speedInMs of null yields a loading placeholder with a zero value and empty texts.
 * Otherwise the speed is formatted from metric into the boat speed unit from preferences. A
 * heading, when present, is formatted into a pair of direction strings.
 */
package com.quanoria.android.apps.main

import com.quanoria.android.apps.tracker.coremodel.base.Unit
import app.lab.ServicesData
import app.lab.LabSpeed
import app.format.UnitFormatter
import kotlinx.coroutines.flow.FlowCollector
import ui.summary.SpeedUI

/**
 * Builds a SpeedUI from each services update and emits it to speedUi.
 */
class SpeedCollector(private val viewModel: MainViewModel) : FlowCollector<ServicesData> {
    override suspend fun emit(value: ServicesData) {

        println("============ BLUETOOTH TEST ==== BOAT COLLECT LOCATION $value")

        // Returning here emits nothing for this update.
        val speedMeters: LabSpeed = value.speed ?: return

        val speed = speedMeters.speedInMs

        // A missing heading leaves the direction empty.
        val heading = value.heading?.heading

        val type = viewModel.preferences.getBoatSpeedUnit()

        val speedUI = if (speed == null) {

            SpeedUI(
                value = 0f,
                readable = "",
                unitReadable = "",
                direction = "",
                directionReadable = "",
                isLoading = true
            )
        } else {

            // formatBearing returns a pair: first fills direction and second fills
            // directionReadable. Without a heading, both fields become empty strings.
            val headingAngle = if (heading != null) viewModel.display.formatBearing(
                bearing = heading
            ) else null

            // Speed values are stored in metric units
            val speedUIData = (viewModel.display as UnitFormatter).speedParts(
                Unit.METRIC,
                speed,
                type
            )

            // value keeps the raw speedInMs figure, while readable and unitReadable take the first
            // and second parts from speedParts.
            SpeedUI(
                value = speed,
                readable = speedUIData.first,
                unitReadable = speedUIData.second,
                direction = headingAngle?.first ?: "",
                directionReadable = headingAngle?.second ?: "",
                isLoading = false
            )
        }

        viewModel.speedUi.emit(speedUI)
    }
}
