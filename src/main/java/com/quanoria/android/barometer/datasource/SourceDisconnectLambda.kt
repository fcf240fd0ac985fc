package com.quanoria.android.barometer.datasource

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import input.CallLimiter
import kotlinx.coroutines.launch

/**
 * Forgets the saved Bluetooth device, switches back to GPS and closes the dialog.
 */
fun SourceDisconnectLambda(viewModel: DataSourceViewModel, onDisconnected: () -> Unit, isConnected: MutableState<Boolean>) = {
    viewModel.viewModelScope.launch {
        // An empty address is what gets stored as the saved Bluetooth device here; the write runs
        // asynchronously while the source switches to GPS at once.
        viewModel.preferences.setBluetoothAddress("")
    }
    viewModel.locationRepository.setSource(LocationSource.GPSSource)
    isConnected.value = false
    onDisconnected()
}

/**
 * Remembers the entered host and port, then connects with them.
 */
fun SourceDisconnectLambda(onConnect: (String, String) -> Unit, host: MutableState<String>, port: MutableState<String>) = {
    CallLimiter.host = host.value
    CallLimiter.port = port.value
    onConnect.invoke(host.value, port.value)
}
