/*
 * Turns each altitude reading from a flow into an AverageAltitudeUI and emits it to the view
 * model's altitudeUi. It reads the unit from viewModel.preferences, formats the value and the unit
 * label through viewModel.display, and picks a localized source description from the view model's
 * context. A null reading, or any type other than AVERAGE, throws instead of emitting.
 */
package com.quanoria.android.apps.main

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.FlowCollector
import ui.summary.AverageAltitudeUI

class AltitudeCollector(private val viewModel: MainViewModel) : FlowCollector<Altitude?> {

    override suspend fun emit(value: Altitude?) {

            // A null value fails here with a NullPointerException, so the upstream must only send
            // non-null readings.
            val altitudeData = value!!

            val unit = viewModel.preferences.getUnit()

            val altitudeMeters = altitudeData.value

            val altUi: AverageAltitudeUI = when (altitudeData.type) {

                AltitudeType.AVERAGE -> {

                    // A missing average type falls back to UNKNOWN_NOT_ACCURATE, so a description
                    // is always chosen below.
                    val altitudeType =
                        altitudeData.avgAltitudeType ?: AverageAltitudeType.UNKNOWN_NOT_ACCURATE

                    // The readable text is formatted for the unit from preferences, while
                    // AverageAltitudeUI.value keeps the raw value unchanged.
                    val result =
                        viewModel.display.formatAltitudeValue(
                            unit,
                            altitudeMeters
                        )

                    val unitLabel = viewModel.display.altitudeUnitLabel(unit)

                    val loading = altitudeData.isLoading

                    val context = viewModel.context

                    // Each source type maps to exactly one string resource; because this when is
                    // an expression with no else branch, it must cover every AverageAltitudeType
                    // value.
                    val altitudeTypeString = when (altitudeType) {
                        AverageAltitudeType.GPS_BAROMETER -> context.getString(R.string.altitude_source_gps_barometer)
                        AverageAltitudeType.NETWORK_BAROMETER -> context.getString(R.string.altitude_source_network_barometer)
                        AverageAltitudeType.GPS -> context.getString(R.string.altitude_source_gps)
                        AverageAltitudeType.NETWORK -> context.getString(R.string.altitude_source_network)
                        AverageAltitudeType.BAROMETER -> context.getString(R.string.altitude_source_barometer)
                        AverageAltitudeType.UNKNOWN_NOT_ACCURATE -> context.getString(R.string.altitude_source_not_accurate)
                    }

                    AverageAltitudeUI(
                        value = altitudeData.value,
                        readable = result,
                        unitReadable = unitLabel,
                        isLoading = loading,
                        type = altitudeType,
                        typeDescription = altitudeTypeString,
                    )


                }

                // Only average altitudes are expected on this stream
                else -> {
                    // A non-average reading ends collection with this exception, and nothing is
                    // emitted.
                    throw IllegalStateException()
                }
            }

            // This line is only reached for AVERAGE readings, and each one is handed on before
            // emit returns.
            viewModel.altitudeUi.emit(altUi)


    }
}
