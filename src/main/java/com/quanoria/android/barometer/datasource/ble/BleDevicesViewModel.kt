/*
 * Exposes the repository's discovery state as a StateFlow in the view-model scope and prints each
 * value. Upstream collection continues for five seconds after the last subscriber leaves. Until
 * the first emission, readers get a state built from false and an empty list.
 */
package com.quanoria.android.barometer.datasource.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleDeviceState

@HiltViewModel
class BleDevicesViewModel @Inject constructor(
    val bleRepository: BLEServicesRepository
) : ViewModel() {

    /**
     * Written by the dialog as permissions change.
     */
    var enabled = false
    val state: StateFlow<BleDeviceState> =
        bleRepository.bleRepository.discoveryState.mapNotNull {
            println("======== bluetooth repo state $it")
            it
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = BleDeviceState(false, emptyList())
        )
}
