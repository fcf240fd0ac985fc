/*
 * Turns the Bluetooth repository's reconnect target into a StateFlow of that device's name for the
 * settings screen. Each emitted target goes through a BLUETOOTH_CONNECT permission check, because
 * reading a device name needs that permission on newer Android. With WhileSubscribed(5_000), the
 * upstream stays collected for 5 seconds after the last collector leaves, and the initial value is
 * null.
 */
package com.quanoria.android.apps.settings.additionalsensors

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import compat.LocaleUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AdditionalDevicesViewModel @Inject constructor(
    bleAppRepository: BleAppRepository,
    @ApplicationContext val context: Context,
) : ViewModel() {

    // Name of the connected device; null when none is connected or the name can't be read
    @SuppressLint("MissingPermission")
    val devices: StateFlow<String?> =
        bleAppRepository.bleServicesRepository.bleRepository.reconnectTarget
            .map { value ->
                if (value != null
                    && LocaleUtils.checkPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                    && value.first.name != null
                ) {
                    value.first.name
                } else {
                    // This branch is also taken when the permission is denied, so a denied
                    // permission looks the same as having no device.
                    null
                }
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                null,
            )
}
