/*
 * Turns location-flow items into GPS altitudes. When the sensor is unavailable it emits a disabled
 * value. Otherwise it serves a pending refresh from the last known location, and then the incoming
 * LabLocation.
 */
package com.quanoria.android.apps.corealtitude

import altitudestate.LocationFix
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import kotlinx.coroutines.flow.FlowCollector
import logging.CollectionsUtils

class SpecialMapNotNullCollector1(
    private val downstream: FlowCollector<Altitude>,
    private val repository: AltitudeRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        CollectionsUtils.log("2@2@345345 get gps altitude HaaaaaaaasALT", " sdfsdfsdfsdfsdf get " + value.toString())

        val result = when {
            // A disabled value is emitted instead of nothing, so subscribers see why GPS readings
            // stop.
            !repository.sensorReader.isSensorAvailable -> Altitude.disabled(AltitudeType.GPS)
            else -> {
                // A pending refresh is served once from the last known location, otherwise the incoming value is used
                val lastLocation = if (repository.sensorReader.useLastGpsLocation) {
                    // The flag is cleared before the lookup, so a refresh is served at most once;
                    // if there is no last location, the incoming value is used instead.
                    repository.sensorReader.useLastGpsLocation = false
                    (repository.locationSource as LocationRepositoryImpl).getLastLocation()
                } else {
                    null
                }
                when {
                    lastLocation != null -> repository.getGpsAltitude(lastLocation)
                    value is LabLocation -> {
                        // Only live fixes update lastGpsFix; an altitude served from the last
                        // known location leaves it unchanged.
                        repository.sensorReader.lastGpsFix = LocationFix(
                            value.latitude,
                            value.longitude,
                            value.time
                        )
                        repository.getGpsAltitude(value)
                    }
                    else -> null  // We'll drop values that aren't LabLocation
                }
            }
        }
        result?.let { downstream.emit(it) }
    }
}
