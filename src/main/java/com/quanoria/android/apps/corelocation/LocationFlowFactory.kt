/*
 * Maps a location source to the flow of nullable locations that should feed the app, taking every
 * flow from the shared repository. GPS and TCP sources return repository flows directly. A
 * Bluetooth source falls back to GPS when the repository gives no Bluetooth flow, which also
 * switches the current source and announces the switch.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LocationFlowFactory(
    private val repository: LocationRepositoryImpl
) {

    suspend operator fun invoke(it: LocationSource): Flow<LabLocation?> {
        println("============ NMEA_CONN_TEST ======== flat map merge $it")
        val manager = repository.sharedManager
        val locationFlow: Flow<LabLocation?> = when (it) {
            is LocationSource.GPSSource -> {
                println("============ NMEA_CONN_TEST ======== GET_LOC_SOURCE GPS")
                repository.getGpsLocationFlow(manager = manager)
            }

            is LocationSource.BluetoothSource -> {
                println("============ NMEA_CONN_TEST ======== GET_LOC_SOURCE BLUETOOTH")
                val flow = repository.getBluetoothLocationFlow()
                // no bluetooth device selected: fall back to GPS
                flow ?: run {
                    // Set synchronously, before the launched emit runs, so filters reading
                    // currentSource see GPS at once.
                    repository.currentSource = LocationSource.GPSSource
                    // Launched in the repository scope, not awaited, so the GPS flow returns
                    // without waiting on the emission.
                    repository.scope.launch {
                        LocationSourceEmitter(
                            repository = repository,
                            source = LocationSource.GPSSource
                        ).emitSource()
                    }
                    repository.getGpsLocationFlow(manager = manager)
                }
            }

            is LocationSource.TcpNmeaSource -> {
                println("============ NMEA_CONN_TEST ======== GET_LOC_SOURCE NMEA")
                repository.tcpNmeaFlow
            }
        }
        return locationFlow
    }
}
