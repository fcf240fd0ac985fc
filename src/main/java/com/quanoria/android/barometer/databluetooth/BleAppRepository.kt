package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Ties the BLE connection to the device kept in preferences. The saved device is reconnected on
 * creation and removed on disconnect.
 */
class BleAppRepository(
    /*отвечает за BLE*/
    val bleServicesRepository: BLEServicesRepository,
    /*отвечает за DataStore*/
    private val preferences: FlowMarker,
    parent : CoroutineDispatcher,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Failures are only printed.
     */
    val scope = CoroutineScope(
        parent + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    )

    init {
        println("========== bluetooth init app repo")

        //тут проверяем сохранено ли устройство в дс
        //тут проверяем коннект
        scope.launch(context = Dispatchers.Main) {
            // On creation, reconnect to the saved device if there is one.
            // A scan already running (recheckConnection's may come first) is left to run, as start
            // would stop it.
            val last = preferences.deviceName.first()
            if (!last.isNullOrEmpty() && !bleServicesRepository.bleRepository.isScanning) {
                bleServicesRepository.start(last)
            }
        }
    }

    /**
     * What the cadence-and-speed screen shows: the sensors' data while a sensor is connected, the
     * device being connected, or else the scan state (searching flag and the devices found).
     */
    val deviceState: Flow<Any?> = combine(
        bleServicesRepository.bleRepository.discoveryState,
        bleServicesRepository.bleRepository.reconnectTarget,
        bleServicesRepository.devicesFlow.onStart { emit(emptyList()) },
    ) { discovery, target, devices ->
        when (target?.second) {
            BLEDeviceState.CONNECTED -> devices
            BLEDeviceState.CONNECTING -> target.first
            else -> discovery
        }
    }

    /**
     * Scans for sensors: the devices found are listed, and the saved sensor, if any, is connected
     * when found.
     */
    fun startScan() {
        scope.launch(context = Dispatchers.Main) {
            bleServicesRepository.start(preferences.deviceName.first().orEmpty())
        }
    }

    /*коннект к девайсу*/
    fun connect(device: BluetoothDevice) {
        //сохранить девайс в дс
        bleServicesRepository.bleRepository.connect(device)
        // Only named devices are saved. The connection attempt above still runs for unnamed ones.
        if(device.name == null) return
        scope.launch(context = Dispatchers.Main) {
            preferences.saveCurrentDeviceState(device.name)
        }
    }

    /*дисконнект от девайса*/
    fun disconnect() {
        //удалить девайс из дс
        val bleRepository = bleServicesRepository.bleRepository
        // Pending reconnects are cancelled first, so a reconnect loop does not reopen the link
        // being closed.
        bleRepository.reconnectJob?.cancel()
        bleRepository.reconnectJob = null
        bleRepository.gatt?.let { gatt ->
            bleRepository.scope.launch {
                BleProcess.Disconnect(bleRepository, gatt).run()
            }
        }
        scope.launch {
            preferences.removeCurrentDeviceState()
        }
    }

    /**
     * Same check as in init, so the saved connection can be restored later on demand.
     * A scan already running is left to run, as start would stop it.
     */
    fun recheckConnection() {
        scope.launch(context = Dispatchers.Main) {
            val last = preferences.deviceName.first()
            if (!last.isNullOrEmpty() && !bleServicesRepository.bleRepository.isScanning) {
                bleServicesRepository.start(last)
            }
        }
    }

}
