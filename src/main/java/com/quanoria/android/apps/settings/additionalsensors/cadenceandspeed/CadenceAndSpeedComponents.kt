/*
 * Compose UI for pairing with and reading a cadence-and-speed sensor. CadenceAndSpeedRoute
 * collects the view model's state, starts a scan on entry, and wires connect and disconnect.
 * CadenceAndSpeedScreen picks one layout per state object. The pairing list, the connecting view
 * and the readings are built from the smaller composables below, which fall back to "-" when a
 * device's name or address can't be read.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.settings.R
import kotlinx.coroutines.launch

/**
 * The cadence-and-speed sensor screen (cadence_and_speed_route): pairs a BLE speed and cadence
 * sensor and shows its readings. The scan starts when the screen opens with no scan running.
 */
@Composable
fun CadenceAndSpeedRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CadenceAndSpeedViewModel = hiltViewModel(),
) {
    // The screen recomposes on every state the view model emits while the lifecycle is at least
    // STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This scope is tied to the route's composition; coroutines launched in it are cancelled when
    // the route leaves.
    val scope = rememberCoroutineScope()
    // Reads viewModel.state.value when the effect runs, not the collected state, and starts a scan
    // only from an idle ScanningState. Entering while connecting, connected or already scanning
    // leaves the view model alone.
    LaunchedEffect(Unit) {
        val current = viewModel.state.value
        if (current is ScanningState && !current.isScanning) {
            viewModel.startScan()
        }
    }
    // Disconnect calls the view model at once and then launches goBackAfterDelay in the route's
    // scope, so leaving the screen first cancels that coroutine.
    CadenceAndSpeedScreen(
        state = state,
        onBack = onBack,
        onConnect = viewModel::connect,
        onDisconnect = {
            viewModel.disconnect()
            scope.launch { goBackAfterDelay(onBack) }
        },
        modifier = modifier,
    )
}

/**
 * The screen for one state of the view model: the devices found ([ScanningState]), the device
 * being connected ([ConnectingState]), the readings ([ConnectedState]) or a connected sensor
 * without data yet ([NoDataState]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CadenceAndSpeedScreen(
    state: Any?,
    onBack: () -> Unit,
    onConnect: (BluetoothDevice) -> Unit,
    onDisconnect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.cadence_and_speed)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // state is Any?, so the else branch catches null and any other object. It shows an
            // empty, idle pairing list, which renders the no-devices notice.
            when (state) {
                is ConnectingState -> ConnectingWith(state.device)

                is ConnectedState -> {
                    // Each reading is a Pair of value text and unit, passed straight to MetricRow.
                    MetricRow(stringResource(R.string.cadence), state.data.cadence, Modifier)
                    MetricRow(stringResource(R.string.speed), state.data.speed, Modifier)
                    DisconnectButton(onDisconnect, Modifier)
                }

                // NoDataState is matched by equality as a single object, not by type. Its
                // placeholders are "-" with RPM for cadence and no unit for speed.
                NoDataState -> {
                    MetricRow(stringResource(R.string.cadence), "-" to "RPM", Modifier)
                    MetricRow(stringResource(R.string.speed), "-" to "", Modifier)
                    DisconnectButton(onDisconnect, Modifier)
                }

                is ScanningState -> PairingScreen(state, onConnect)

                else -> PairingScreen(ScanningState(emptyList(), false), onConnect)
            }
        }
    }
}

/** The sensor being connected: a progress wheel above "Connecting with" and its name (ComposeContentWrapper kind 5). */
@SuppressLint("MissingPermission")
@Composable
private fun ConnectingWith(device: BluetoothDevice) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        Text(
            stringResource(R.string.connecting_with),
            Modifier.padding(top = 24.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // Falls back to "-" when the name is null or reading it throws.
        Text(runCatching { device.name }.getOrNull() ?: "-", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * The devices the scan found, each one tappable to connect; a progress row while scanning and a
 * notice when the scan found none.
 */
@Composable
private fun PairingScreen(state: ScanningState, onConnect: (BluetoothDevice) -> Unit) {
    // The progress row and the empty notice never show together, and the notice appears only after
    // a scan ends with no devices. The list below is drawn in every case, so devices found
    // mid-scan appear under the progress row.
    if (state.isScanning) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(Modifier.size(24.dp))
            Text(stringResource(R.string.scanning_devices))
        }
    } else if (state.devices.isEmpty()) {
        Text(
            stringResource(R.string.no_paired_devices),
            modifier = Modifier.padding(16.dp),
        )
    }
    // Items have no keys, so they are tracked by position as the list grows.
    LazyColumn {
        items(state.devices) { device ->
            DeviceItem(device, onConnect, Modifier)
        }
    }
}

/** A device of the scan list: its name and address; a tap connects to it. */
@Composable
fun DeviceItem(device: BluetoothDevice, onConnect: (BluetoothDevice) -> Unit, modifier: Modifier) {
    // The clickable is added to the caller's modifier, so the whole card is the tap target and it
    // passes this device to onConnect.
    DeviceCard(device, modifier.clickable { onConnect(device) })
}

/** A device's name and address ("-" when they can't be read), with the sensor icon. */
@SuppressLint("MissingPermission")
@Composable
fun DeviceCard(device: BluetoothDevice, modifier: Modifier) {
    // Reading the name or the address can throw, for example when a runtime permission is missing.
    val name = runCatching { device.name }.getOrNull() ?: "-"
    // The address is shown in parentheses under the name.
    val address = runCatching { device.address }.getOrNull() ?: "-"
    ListItem(
        headlineContent = { Text(name) },
        modifier = modifier.fillMaxWidth(),
        supportingContent = { Text("($address)") },
        trailingContent = {
            Icon(painterResource(R.drawable.ic_cadence_and_speed), contentDescription = null, Modifier.size(16.dp))
        },
    )
}

/** A reading: the label above the value and its unit, e.g. "12" "km/h". */
@Composable
fun MetricRow(label: String, value: Pair<CharSequence, String>, modifier: Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(label, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
        Row(verticalAlignment = Alignment.Bottom) {
            // value.first is a CharSequence turned into a plain String, so any span styling it
            // carries is dropped.
            Text(value.first.toString(), fontSize = 40.sp, fontWeight = FontWeight.Bold)
            // The unit is padded with a space on each side; an empty unit leaves just two spaces
            // after the value.
            Text(" ${value.second} ", fontSize = 24.sp)
        }
    }
}

/** Disconnects (and forgets) the sensor. */
@Composable
fun DisconnectButton(onClick: () -> Unit, modifier: Modifier) {
    // Fills the width inside 16dp padding; the onClick passed in does the disconnecting.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Text(stringResource(R.string.disconnect))
    }
}
