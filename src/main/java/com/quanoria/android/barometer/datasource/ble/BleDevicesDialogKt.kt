/*
 * Shows a dialog listing bluetooth devices, but only once the bluetooth runtime permissions are
 * settled. On first composition, a launched effect checks the SDK level and the current
 * permissions. Missing permissions are requested scan first, then connect, chained through the
 * launchers' result callbacks. Each outcome writes one shared boolean state. A second effect
 * copies that boolean into the view model's enabled flag, and the content composable draws the
 * dialog only while it is true. Tapping a device or dismissing clears both flags before calling
 * the caller's dismiss callback.
 */
package com.quanoria.android.barometer.datasource.ble

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quanoria.android.barometer.databluetooth.BleDeviceState

@SuppressLint("MissingPermission")
@Composable
fun BleDevicesDialog2(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BleDevicesViewModel = hiltViewModel()
) {
    // Returning early leaves every remember and effect below out of composition, so hiding and
    // reshowing the dialog runs the permission flow again from false.
    if (!visible) return
    val stateData = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Starts false so nothing is drawn until a permission check or a request result sets it.
    val enabledState = remember { mutableStateOf(false) }

    // The device list is shown only once both bluetooth permissions are granted
    val requestForConnect = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            enabledState.updateState(
                granted && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
            )
        })
    // Only this result can lead to the connect request, so the two system prompts appear one after
    // the other.
    val requestForScan = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            when {
                !granted -> {
                    // Permission not granted
                    enabledState.updateState(false)
                }

                // Scan was just granted but connect is still missing, so the connect request is
                // chained and its callback then decides the state.
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED -> {
                    requestForConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
                }

                else -> {
                    enabledState.updateState(true)
                }
            }
        }
    )
    // Keyed on Unit, so the check runs once each time the dialog enters composition.
    LaunchedEffect(Unit) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                // These runtime permissions do not exist before Android 12
                enabledState.updateState(true)
            }

            // Scan is checked before connect. When both are missing, only the scan prompt is
            // launched here and connect follows from its callback.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED -> {
                requestForScan.launch(Manifest.permission.BLUETOOTH_SCAN)
            }

            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED -> {
                requestForConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }

            else -> {
                // BT permissions are already granted
                enabledState.updateState(true)
            }
        }
    }

    // Keyed on the value, so the view model's flag follows every change, including the reset to
    // false on close.
    LaunchedEffect(enabledState.value) {
        viewModel.enabled = enabledState.value
    }

    val enabled = enabledState.value

    // onTap ignores its boolean argument; both callbacks clear the local and view model flags
    // before notifying the caller.
    BleDevicesContent(
        enabled = enabled,
        state = stateData.value,
        onTap = { _ ->
            viewModel.enabled = false
            enabledState.updateState(false)
            onDismiss()
        },
        onDismiss = {
            viewModel.enabled = false
            enabledState.updateState(false)
            onDismiss()
        }
    )
}

fun MutableState<Boolean>.updateState(value: Boolean) {
    this.value = value
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BleDevicesContent(
    enabled: Boolean,
    state: BleDeviceState,
    onTap: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing is composed while enabled is false, so the dialog appears only after the permissions
    // resolve to granted.
    if (!enabled) return
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        RenderBluetoothContent(state, onTap = onTap)
    }
}
