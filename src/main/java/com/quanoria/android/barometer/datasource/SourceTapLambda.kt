/*
 * Builds the callbacks for the source picker. The first handles a tapped Bluetooth entry: it saves
 * the entry's address and points the location repository at that device. The second draws the
 * current device list into a LazyListScope.
 */
package com.quanoria.android.barometer.datasource

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import bluetoothdata.BluetoothDeviceEntry
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import kotlinx.coroutines.launch

/**
 * Saves the tapped device, switches the location source to it and closes the dialog.
 */
fun SourceTapLambda(viewModel: DataSourceViewModel, onConnected: () -> Unit, isConnecting: MutableState<Boolean>) = { entry: BluetoothDeviceEntry ->
    viewModel.viewModelScope.launch {
        // The save is launched in viewModelScope and is not awaited, so the source switch and
        // onConnected below can run before it finishes.
        viewModel.preferences.setBluetoothAddress(entry.address)
    }
    val bluetoothDevice = BluetoothLocalDevice(entry.name, entry.address, entry.device)
    viewModel.locationRepository.setSource(LocationSource.BluetoothSource(bluetoothDevice))
    isConnecting.value = false
    onConnected()
}

/**
 * Lists the found devices inside a LazyColumn.
 */
fun SourceTapLambda(devices: MutableState<List<BluetoothDeviceEntry>>, onConnected: () -> Unit, onSelect: (BluetoothDeviceEntry) -> Unit) = { scope: LazyListScope ->
    scope.bluetoothDevicesItems(devices.value, onConnected, onSelect)
}
