/*
 * Launches runDisconnectFromBluetoothDevice on the view model's scope and, without waiting for it,
 * switches the location repository back to GPSSource. The cast throws if the repository is another
 * implementation.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import kotlinx.coroutines.launch

internal class SettingsRouteDisconnectFromBluetoothDevice(
    private val receiver: SettingsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch { runDisconnectFromBluetoothDevice(receiver) }
        val comp = receiver.locationRepository as LocationRepositoryImpl
        val source = LocationSource.GPSSource
        comp.setSource(source)
    }
}
