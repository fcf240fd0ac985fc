/*
 * Prepares location items for the network lookup and emits either an Altitude to reuse or a
 * LabLocation to look up, which matches what SpecialMapNotNullCollector3 accepts. With no usable
 * network it emits not-available, and with pressure unavailable it emits disabled. A pending
 * refresh passes on the last known location. A fix close to the last looked-up location reuses the
 * stored network altitude, and any other LabLocation passes on unchanged.
 */
package com.quanoria.android.apps.corealtitude

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import kotlinx.coroutines.flow.FlowCollector
import logging.CollectionsUtils
import java.util.Date

class SpecialMapNotNullCollector2(
    private val downstream: FlowCollector<Any>,
    private val repository: AltitudeRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        CollectionsUtils.log("2@2@345345 get NETWORK ALTITUDE", value.toString())

        val cm = repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network counts as usable only when there is an active network and it reports
        // capabilities.
        val result = if (cm.activeNetwork != null && cm.getNetworkCapabilities(cm.activeNetwork) != null) {
            when {
                !repository.sensorReader.isPressureAvailable -> {
                    CollectionsUtils.log("2@2@345345 get NETWORK ALTITUDE5", value.toString())

                    Altitude.disabled(AltitudeType.NETWORK)
                }
                else -> {
                    // A pending refresh is served from the last known location, otherwise the incoming value is used
                    val lastLocation = if (repository.sensorReader.useLastNetworkLocation) {
                        CollectionsUtils.log("2@2@345345 get NETWORK ALTITUDE6", value.toString())

                        // The flag is cleared before the lookup; the last location goes on to be
                        // looked up, not converted here.
                        repository.sensorReader.useLastNetworkLocation = false
                        (repository.locationSource as LocationRepositoryImpl).getLastLocation()
                    } else {
                        null
                    }
                    when {
                        lastLocation != null -> lastLocation
                        value is LabLocation -> {
                            CollectionsUtils.log("2@2@345345 get NETWORK ALTITUDE22222", value.toString())
                            // The location of the last lookup that succeeded; when it is null, the
                            // first fix is always passed on.
                            val prev = repository.sensorReader.lastNetworkLocation
                            if (prev != null) {
                                val results = FloatArray(1)
                                // distanceBetween writes the distance in metres into results[0].
                                Location.distanceBetween(value.latitude, value.longitude, prev.latitude, prev.longitude, results)
                                // For example, with minDistanceMeters at 50, a fix 30 m from the
                                // previous lookup reuses the stored altitude, while one 80 m away
                                // is looked up again.
                                if (results.first() < repository.pressureReading.minDistanceMeters) {
                                    // The stored altitude is marked accurate and keeps its date,
                                    // or the current time when none is stored; with no stored
                                    // altitude, nothing is emitted.
                                    repository.sensorReader.lastNetworkAltitude?.let {
                                        Altitude.withValue(
                                            it.toFloat(),
                                            true,
                                            AltitudeType.NETWORK,
                                            repository.sensorReader.lastNetworkAltitudeDate ?: Date(),
                                            repository.sensorReader.lastNetworkLatitude,
                                            repository.sensorReader.lastNetworkLongitude
                                        )
                                    }
                                } else {
                                    value
                                }
                            } else {
                                value
                            }
                        }
                        else -> null
                    }
                }
            }
        } else {
            CollectionsUtils.log("2@2@345345 get NETWORK ALTITUDE4", value.toString())

            Altitude.notAvailable(AltitudeType.NETWORK)
        }
        result?.let { downstream.emit(it) }
    }
}
