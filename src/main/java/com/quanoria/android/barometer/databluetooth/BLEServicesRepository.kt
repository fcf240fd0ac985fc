/*
 * Starts or stops scanning for a named sensor through the shared BLERepository, and turns that
 * repository's services state into the sensors' data list. start gives the repository the target
 * name, launches the Start and StartScan steps on its scope and flips its scanning flag. Services
 * updates come from combining servicesState with refCount, so a change of refCount sends the
 * current services again. devicesFlow is cold, so each collector runs its own combine and
 * onServicesData chain.
 */
package com.quanoria.android.barometer.databluetooth

import android.annotation.SuppressLint
import bluetoothdata.BikeDeviceData
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BLEServicesRepository(
    val bleRepository: BLERepository,
    //сюда вкидываем датасоорс
    val bikeSpeedAndCadenceDataSource: BikeSpeedAndCadenceDataSource,
    parent : CoroutineDispatcher
) {
    val scope = CoroutineScope(
        parent + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    )

    /*сюда кладем датасоорсы*/
    val refCount: MutableStateFlow<Int> = MutableStateFlow(0)
    var services = arrayListOf<ServiceDataSourceBlueprint>()

    var job: Job? = null

    var started = false

    /*получаем поток обновлений сервисов*/
    val _servicesDataFlow = combine(bleRepository.servicesState, refCount) { servicesData, _ ->
        servicesData
    }

    /** The latest data of each sensor, by address (onServicesData). */
    var devices = mutableListOf<BikeDeviceData>()

    /** Set after four seconds without data (runResetJob): the next reading starts its totals anew. */
    var resetRequested = false

    var resetJob: Job? = null

    /** The sensors' data, refreshed by each reading and by each reset. */
    val devicesFlow: Flow<List<BikeDeviceData>> = _servicesDataFlow.map { onServicesData(it) }

    /**
     * Works as a toggle: with no scan running it starts one, and otherwise it stops the running
     * scan. The Start step is launched either way. Example: two calls in a row with no stop
     * between them start the scan and then stop it.
     */
    @SuppressLint("MissingPermission")
    fun start(name: String) {
        bleRepository.targetName = name
        println("======= bluetooth scan START RUN")
        bleRepository.scope.launch {
            BleProcess.Start(bleRepository).run()
        }

        if (!bleRepository.isScanning) {
            println("======= bluetooth scan start")
            bleRepository.scanJob = bleRepository.scope.launch {
                BleProcess.StartScan(bleRepository).run()
            }
            // Set on the calling thread before the platform scan starts. A start or stopScan made
            // before the launched StartScan step runs therefore already sees the scan as running.
            bleRepository.isScanning = true
            bleRepository.scanner.startScan(bleRepository.scanCallback)
        } else {
            bleRepository.stopScan()
            println("======= bluetooth scan stop stop")
        }

    }
}
