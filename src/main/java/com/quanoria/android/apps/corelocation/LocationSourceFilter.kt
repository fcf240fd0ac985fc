/*
 * Drops locations whose origin does not match the repository's selected location source. The
 * setting is read again for every value, so a change takes effect on the next location.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import kotlinx.coroutines.flow.FlowCollector

class LocationSourceFilter(
    private val downstream: FlowCollector<Any?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<LabLocation> {
    override suspend fun emit(value: LabLocation) {
        println("============ NMEA_CONN_TEST ======== filter ${repository.locationSource} ${value.source}")
        // Only pass locations whose origin matches the selected location source
        val ok = (repository.locationSource !is LocationSource.GPSSource
                || value.source == LabLocationSource.GPS) &&
                (repository.locationSource !is LocationSource.BluetoothSource
                        || value.source == LabLocationSource.NMEA) &&
                (repository.locationSource !is LocationSource.TcpNmeaSource
                        || value.source == LabLocationSource.NMEA)
        // Each clause constrains only its own source type. With a Bluetooth source, a GPS-origin
        // location fails the second clause and is dropped. With a source outside the three checked
        // types, every location passes.
        if (ok) downstream.emit(value)
    }
}
