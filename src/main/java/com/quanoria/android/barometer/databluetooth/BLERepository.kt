/*
 * Keeps the state of one BLE sensor link that the scan and GATT callbacks and the BleProcess steps
 * share: the open gatt, the scan and reconnect jobs, the scanning flag and three state flows.
 * Callers start a connection or stop a scan here. Each event becomes a BleProcess step launched on
 * scope, and those steps read and write these public fields.
 */
package com.quanoria.android.barometer.databluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BLERepository(
    private val context: Context,
    parent : CoroutineDispatcher
) {

    var isBusy = false

    var isScanning = false

    var scanJob: Job? = null
    var reconnectJob: Job? = null

    var gatt: BluetoothGatt? = null

    var targetName: String? = null

    var lastConnectAttemptMillis: Long = 0L

    /**
     * SupervisorJob keeps one failed step from cancelling the others, and the handler only prints
     * what was thrown.
     */
    val scope = CoroutineScope(
        parent + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    )

    val discoveryState = MutableStateFlow(BleDeviceState(false, emptyList()))

    /*кладем сюда скан консумер*/
    val servicesState = MutableStateFlow<ServiceDataBlueprint?>(null)

    val reconnectTarget = MutableStateFlow<Pair<BluetoothDevice, BLEDeviceState>?>(null)

    val scanner =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner

    internal val scanTimeoutMillis = 60000L
    val gattCallback = BleGattCallback(this)
    val scanCallback = BleLeScanCallback(this)

    @SuppressLint("MissingPermission")
    fun connect(bluetoothDevice: BluetoothDevice) {

        // Example: a call at 1000 ms passes and stores 1000. A call at 1300 is dropped without
        // storing anything, and a call at 1600 passes. Only calls that pass move the timestamp.
        val now = System.currentTimeMillis()
        // ignore repeated connect requests within half a second
        if (now - lastConnectAttemptMillis < 500L) {
            return
        }
        lastConnectAttemptMillis = now

        println("======= bluetooth scan result CPMMECT GATT ${bluetoothDevice.name}")
        scope.launch {
            BleProcess.Connect(this@BLERepository, bluetoothDevice).run()
        }
        // This runs straight after the launch, without waiting for the Connect step. With
        // autoConnect true, the platform connects whenever the device becomes available.
        gatt = bluetoothDevice.connectGatt(context, true, gattCallback)
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // When no scan runs, this returns at once, so a repeat call does nothing. The flag is
        // cleared before the platform scan stops and before StopScan is launched.
        if (!isScanning) return
        scanJob?.cancel()
        scanJob = null
        isScanning = false
        scanner.stopScan(scanCallback)

        scope.launch {
            BleProcess.StopScan(this@BLERepository).run()
        }
    }
}
