/*
 * Switches the location source, clearing the TCP client's config for any source other than TCP
 * NMEA.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LocationSource

class SourceChangeAction(
    private val source: LocationSource,
    private val repository: LocationRepositoryImpl
) {

    suspend fun run() {
        if (source !is LocationSource.TcpNmeaSource) {
            println("=============== TCP_IP CLIENT ===============  tcp config null")
            repository.tcpClient.setConfig(config = null)
        }
        // Runs after the config clear returns, so collectors get the new source only once TCP is
        // unconfigured.
        repository.sourceFlow.emit(value = source)
    }
}
