/*
 * Last stage of the network altitude flow. It passes Altitude values through unchanged and turns
 * each LabLocation into a network altitude with up to two fetches. Any other value is dropped.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import connectivity.Log2
import kotlinx.coroutines.flow.FlowCollector
import logging.CollectionsUtils

class SpecialMapNotNullCollector3(
    private val downstream: FlowCollector<Altitude>,
    val repository: AltitudeRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        CollectionsUtils.log("2@2@345345 get NETWORK ALTITUDE 2", "2 $value")

        val result = when (value) {
            is Altitude -> {
                CollectionsUtils.log("NetworkAltitude", "got old altitude")
                // Pass through existing Altitude objects
                value
            }
            is LabLocation -> {
                // Convert LabLocation to Altitude via network
                try {
                    // Checked before fetching, so without a network the result is not-available
                    // and no request is made.
                    if (!Log2.isNetworkAvailable(repository.networkSource.context)) {
                        CollectionsUtils.log("NetworkAltitude", "==- network not available")
                        Altitude.notAvailable(AltitudeType.NETWORK)
                    } else {
                        val recentPressure = repository.pressureReading
                        val altitude =  recentPressure.let {


                            // fetchAltitude returns a Result; a failure turns into null through
                            // getOrNull, and that null starts the second attempt below.
                            repository.networkSource.fetchAltitude(
                                needsPressureCorrection = false,value.latitude, value.longitude)

                        }.getOrNull()?.let {
                            // Set only after a successful fetch; SpecialMapNotNullCollector2
                            // measures the distance moved against this location.
                            repository.sensorReader.lastNetworkLocation = value
                            Altitude.withValue(
                                altitude = it,
                                attachAltitude = true,
                                type = AltitudeType.NETWORK,
                                latitude = value.latitude,
                                longitude = value.longitude,
                            )
                        } ?: repository.pressureReading?.let {
                            // The pressure-corrected fetch runs only when the uncorrected one gave
                            // no value.
                            repository.networkSource.fetchAltitude(needsPressureCorrection = true,value.latitude, value.longitude)
                        }?.getOrNull()?.let {
                            repository.sensorReader.lastNetworkLocation = value
                            Altitude.withValue(
                                altitude = it,
                                attachAltitude = true,
                                type = AltitudeType.NETWORK,
                                latitude = value.latitude,
                                longitude = value.longitude,
                            )
                        }

                        CollectionsUtils.log("NetworkAltitude", "==- altitude available")

                        // If both fetches fail, this is null and nothing is emitted for this
                        // location.
                        altitude
                    }
                } catch (e: Exception) {
                    // Any exception from the network check or the fetches becomes a not-available
                    // value, so the flow keeps running.
                    CollectionsUtils.log("NetworkAltitude", "==- got exception altitude not available")

                    // Return not available altitude if the network request throws
                    Altitude.notAvailable(AltitudeType.NETWORK)
                }
            }
            else -> null  // We'll drop values that aren't Altitude or LabLocation
        }
        result?.let { downstream.emit(it) }
    }
}
