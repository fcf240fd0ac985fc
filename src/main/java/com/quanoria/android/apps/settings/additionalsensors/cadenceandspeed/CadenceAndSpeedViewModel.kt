/*
 * Builds the screen state for a cadence-and-speed sensor. It feeds the BLE repository's
 * deviceState flow through DistanceUnitFlowCollector, which turns each emission into a connecting,
 * scanning, no-data or connected state. The result is shared as a StateFlow. Scan, connect and
 * disconnect commands pass straight to the repository, and their effects reach the UI only through
 * later deviceState emissions.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.UnitFormatter
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CadenceAndSpeedViewModel @Inject constructor(
    private val bleAppRepository: BleAppRepository,
    val display: UnitFormatter,
    val preferences: TrackerPreferencesDataSource,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {
    private val mutableState = MutableStateFlow<String?>(null)

    /**
     * WhileSubscribed(5_000) keeps the upstream collection running for five seconds after the last
     * subscriber leaves, so a short gap such as a configuration change doesn't restart it. Until
     * the first mapped value arrives, subscribers see an idle ScanningState with no devices.
     */
    val state = bleAppRepository.deviceState
        .onEach { mutableState.value = null }
        .let { deviceStates ->
            flow<Any?> {
                // The flow builder's own collector is handed over, so every state the mapper emits
                // becomes an emission of this flow. The view model is passed so the mapper can
                // read the speed-unit preference and the formatter.
                deviceStates.collect(
                    DistanceUnitFlowCollector(collector = this, viewModel = this@CadenceAndSpeedViewModel)
                )
            }
        }
        .onStart { mutableState.value = null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ScanningState(emptyList(), false))

    /** Starts the scan for sensors (the saved one reconnects when found). */
    fun startScan() {
        bleAppRepository.startScan()
    }

    /** Connects to a device of the list; scanning stops first so the two radio operations don't run together. */
    fun connect(device: BluetoothDevice) {
        bleAppRepository.bleServicesRepository.bleRepository.stopScan()
        bleAppRepository.connect(device)
    }

    /** Disconnects the sensor and forgets it. */
    fun disconnect() {
        bleAppRepository.disconnect()
    }
}
