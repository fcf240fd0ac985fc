/*
 * Turns the repository's Bluetooth device lists into a StateFlow the UI can read. Each list from
 * devicesFlow passes through BluetoothDevicesCollector, which wraps it in a new SnapshotStateList
 * and emits it here, and stateIn shares the result in viewModelScope.
 */
package com.quanoria.android.barometer.datasource

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bluetooth.BluetoothDeviceEntry
import com.quanoria.android.barometer.databluetooth.BluetoothDeviceRepository
import com.quanoria.android.barometer.databluetooth.devicesFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BluetoothDevicesViewModel @Inject constructor(
    bluetoothRepository: BluetoothDeviceRepository
) : ViewModel() {

    /**
     * The flow starts as an empty list. Upstream collection runs only while there is a subscriber
     * and stops 5000 ms after the last one leaves, so a short UI recreation does not restart it.
     */
    val devices: StateFlow<SnapshotStateList<BluetoothDeviceEntry>> =
        flow<SnapshotStateList<BluetoothDeviceEntry>> {
            // The flow's own collector becomes the downstream, so each repository emission
            // produces exactly one emission here.
            bluetoothRepository.devicesFlow.collect(BluetoothDevicesCollector(this))
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            mutableStateListOf()
        )
}
