package com.quanoria.android.barometer.datasource

import com.quanoria.android.apps.webcam.coremodel.LocationSource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [LocationSource] it receives to the matching [DataSource]
 * and emits that to the downstream collector.
 */
class LocationSourceMapper(
    val downstream: FlowCollector<DataSource>,
) : FlowCollector<LocationSource> {

    override suspend fun emit(value: LocationSource) {
        // The when covers all three location sources; a new LocationSource subtype needs its own
        // branch here.
        val dataSource = when (value) {
            is LocationSource.GPSSource -> DataSource.GPS
            is LocationSource.BluetoothSource -> DataSource.BLUETOOTH
            is LocationSource.TcpNmeaSource -> DataSource.NMEA
        }
        downstream.emit(dataSource)
    }
}
