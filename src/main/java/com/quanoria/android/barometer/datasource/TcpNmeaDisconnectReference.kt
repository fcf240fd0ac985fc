package com.quanoria.android.barometer.datasource

import com.quanoria.android.apps.webcam.coremodel.LocationSource

/**
 * Switches the location source of [LocationDataSource] back to GPS.
 */
class TcpNmeaDisconnectReference(
    private val receiver: LocationDataSource
) : () -> Unit {
    override fun invoke() {
        // Only logs to standard output; it has no effect on the switch below.
        println("=============== TCP_IP CLIENT =============== disconnect dialog")
        receiver.locationRepository.setSource(LocationSource.GPSSource)
    }
}
