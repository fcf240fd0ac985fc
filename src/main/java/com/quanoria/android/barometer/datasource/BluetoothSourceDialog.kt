/*
 * Shows a Bluetooth data-source dialog that either lets the user pick a discovered device or shows
 * and disconnects the stored one. BluetoothSourceDialog2 reads the stored entry from the view
 * model's state flow and makes sure Bluetooth is on, first through the system enable request and
 * then through the settings screen. A counter in Compose state reruns the check after each granted
 * permission or each return with Bluetooth on. The two child dialogs are always composed but draw
 * nothing until their visibility flags are set, and their callbacks persist or clear the selection
 * before calling the caller's onDismiss.
 */
package com.quanoria.android.barometer.datasource

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.StateFlow
import bluetooth.BluetoothDeviceEntry

/**
 * Shows the stored entry's name and address centred in a dialog; Cancel and an outside dismiss
 * both call onDismiss, Disconnect calls onDisconnect, and the caller owns the visibility flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectedDeviceDialog(
    show: Boolean,
    entry: BluetoothDeviceEntry,
    onDismiss: () -> Unit,
    onDisconnect: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before BasicAlertDialog composes nothing while hidden, so the caller must set show
    // again to reopen it.
    if (!show) return

    // clip and background use the same 12dp shape so the surface colour fills only the rounded
    // area.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
    ) {
        Column {
            Text(text = "Connected device", fontWeight = FontWeight.Bold)
            TextButton(onClick = {}) {
                Column {
                    Text(
                        text = entry.name,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The address sits under the name in parentheses, in the smaller label style.
                    Text(
                        text = "(${entry.address})",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Row {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                TextButton(onClick = onDisconnect) { Text("Disconnect") }
            }
        }
    }
}

/**
 * Lists dataSource.discoveredDevices, one button per device, and passes the tapped entry to onTap;
 * persisting and closing are left to the caller. The lint check on permissions is silenced, and
 * the try blocks below deal with a missing permission at run time.
 */
@SuppressLint("MissingPermission")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BluetoothDevicesDialog(
    show: Boolean,
    onTap: (BluetoothDeviceEntry) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    dataSource: BluetoothDataSource = hiltViewModel()
) {
    if (!show) return

    LaunchedEffect(Unit) {
    }

    // The list recomposes whenever the discovered-devices flow emits, and collection pauses while
    // the lifecycle is below STARTED.
    val devices by dataSource.discoveredDevices.collectAsStateWithLifecycle()

    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
    ) {
        Column {
            Text(text = "Select device", fontWeight = FontWeight.Bold)
            // An empty list leaves only the title and the Cancel button.
            devices.forEach { device ->
                TextButton(onClick = { onTap(device) }) {
                    // Declared outside the try so that a failed read keeps "-" and the row shows
                    // "(-)".
                    var address = "-"
                    Column {
                        // Reading device properties may throw without the Bluetooth permission
                        val name = try {
                            // A null name also becomes "-", so unnamed and unreadable devices look
                            // the same.
                            if (device.name != null) device.name else "-"
                        } catch (e: Exception) {
                            "-"
                        }
                        Text(
                            text = name,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        try {
                            address = device.address
                        } catch (e: Exception) {
                        }
                        Text(
                            text = "($address)",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            // Cancel only closes; the stored selection is left as it is.
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    }
}

@Composable
fun BluetoothSourceDialog2(
    show: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    dataSource: BluetoothSourceViewModel = hiltViewModel()
) {
    if (!show) return

    println("======== bluetooth dialog wtf")

    // defaultState is read as a flow of nullable entries, and null means no device is stored.
    @Suppress("UNCHECKED_CAST")
    val deviceState = (dataSource.defaultState as StateFlow<BluetoothDeviceEntry?>).collectAsStateWithLifecycle()
    // deviceState is kept as a State object as well, so the effect can read its value at the
    // moment it runs.
    val deviceInfo by deviceState
    val context = LocalContext.current

    // The flags are kept as MutableState objects so bluetoothSourceDialogEffect can set them,
    // while the delegated vars let the child callbacks clear them.
    val connectedDialog = remember { mutableStateOf(false) }
    var connectedDialogVisible by connectedDialog
    val sourcePicker = remember { mutableStateOf(false) }
    var sourcePickerVisible by sourcePicker
    // Each Bluetooth permission granted (Android 12 on), and Bluetooth turned on, runs the check
    // below again: it asks for the next permission missing or shows the matching dialog.
    val checks = remember { mutableStateOf(0) }
    // A denied permission leaves the counter unchanged, so the check does not run again.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) checks.value++
    }

    // If the user turned down the enable request, Bluetooth is still off and nothing more happens.
    val enableLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true) {
            // deviceInfo is read when the check runs, so a device persisted meanwhile opens
            // the connected dialog instead of the picker.
            checks.value++
        }
    }

    // If Bluetooth is still off after the settings screen, the enable request is tried again; if
    // no activity handles it, the flow stops with no dialog.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true) {
            checks.value++
        } else {
            try {
                enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    // Asks to turn Bluetooth on before showing the matching dialog
    LaunchedEffect(checks.value) {
        // The effect is keyed on checks.value, so it runs on the first composition and again after
        // each increment. For example: counter 0 with Bluetooth off starts the enable request, the
        // user turns Bluetooth on, the counter becomes 1, and this branch runs.
        if (context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true) {
            // Exactly one of the two child dialogs is made visible: the connected-device dialog
            // when a device is stored, the picker otherwise (once the permissions are granted).
            bluetoothSourceDialogEffect(context, deviceState, permissionLauncher, permissionLauncher, sourcePicker, connectedDialog)
        } else {
            try {
                enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } catch (e: ActivityNotFoundException) {
                // When no activity handles the enable request, the system Bluetooth settings open
                // instead and settingsLauncher handles their result.
                settingsLauncher.launch(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
        }
    }

    // Selecting a device stores it, hides the picker and then closes the outer dialog through
    // onDismiss.
    BluetoothDevicesDialog(
        show = sourcePickerVisible,
        onTap = { device ->
            dataSource.persistSelected(device)
            sourcePickerVisible = false
            onDismiss()
        },
        onDismiss = {
            sourcePickerVisible = false
            onDismiss()
        }
    )

    // The connected dialog exists only while an entry is stored; if deviceInfo is null, nothing is
    // shown whatever connectedDialogVisible holds.
    deviceInfo?.let { entry ->
        ConnectedDeviceDialog(
            show = connectedDialogVisible,
            entry = entry,
            onDismiss = {
                connectedDialogVisible = false
                onDismiss()
            },
            onDisconnect = {
                dataSource.clearSelected()
                connectedDialogVisible = false
                onDismiss()
            }
        )
    }
}
