/*
 * Checks the host and port typed for a TCP NMEA connection, then either shows an error or switches
 * the source and stores the config.
 */
package com.quanoria.android.barometer.datasource

import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpServerConfig
import com.telvilor.coreui.R as AppResources

/**
 * Connection handy procedure for [LocationDataSource].
 * Connects if: the address is not empty & the port is Integer.
 */
class TcpNmeaConnectReference(
    private val receiver: LocationDataSource
) : (String, String) -> Unit {
    override fun invoke(address: String, port: String) {
        // For example, port "4001" passes, while "" or "40a1" gives null and shows the error.
        if (address.isEmpty() || port.toIntOrNull() == null)
            receiver.errorAlerter.showErrorRes(AppResources.string.tcp_wrong_address)
        else {
            // toInt cannot fail here because the check above already parsed this string.
            val portNumber = port.toInt()
            val config = TcpServerConfig(address, portNumber)
            receiver.locationRepository.setSource(LocationSource.TcpNmeaSource(config))
            receiver.configStore.setConfig(config)
        }
    }
}
