/*
 * Builds three panels that share one layout: a padded column on translucent black, a title row
 * pushed to the start by a weighted spacer, a body, and in two of them a right-aligned button row.
 * None of them holds state of its own. What they show comes from parameters, or from State objects
 * read during composition. Every user action goes back to the caller through its lambdas or data
 * source.
 */
package com.quanoria.android.barometer.datasource

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bluetooth.BluetoothDeviceEntry
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.telvilor.coreui.R

/**
 * Confirms a connected Bluetooth device by showing its name as the title and a fixed connected
 * message. Cancel runs onDismiss and OK runs callback. OK does not call onDismiss, so closing the
 * panel after OK is left to callback.
 */
@Composable
fun BluetoothDeviceConnectingComposable(
    connectedDevice: BluetoothDeviceEntry,
    onDismiss: () -> Unit,
    callback: () -> Unit
) {
    // Black at 0.3 alpha tints the content behind the panel rather than hiding it; all three
    // panels repeat the same background and padding.
    Column(
        modifier = Modifier
            .background(
                Color.Black.copy(0.3f),
                RectangleShape
            )
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(bottom = 16.dp),
                text = connectedDevice.name,
                style = MaterialTheme.typography.titleLarge,
            )
            // With fill set to true, the spacer takes all leftover width, so the title stays at
            // the start of the row.
            Spacer(modifier = Modifier.weight(1f, true))
        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(bottom = 16.dp),
            text = stringResource(id = R.string.bluetooth_device_connected),
            style = MaterialTheme.typography.bodyLarge,
        )
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = { onDismiss() }) {
                Text(stringResource(id = R.string.cancel))
            }
            TextButton(onClick = { callback() }) {
                Text(stringResource(id = android.R.string.ok))
            }
        }
    }
}

/**
 * Shows the TCP NMEA connection panel. Reading state.value here makes the panel recompose whenever
 * the status State changes.
 */
@Composable
fun TcpSourceComposable(
    state: State<TcpConnectionStatus?>,
    callback: LocationDataSource,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                Color.Black.copy(0.3f),
                RectangleShape
            )
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(bottom = 16.dp),
                text = stringResource(id = R.string.tcp_nmea),
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.weight(1f, true))
        }
        // A null status is shown as NotConnected. The controls inside reach the data source
        // through connect and disconnect method references.
        ConnectionStatusContent(
            state.value ?: TcpConnectionStatus.NotConnected,
            callback::connect,
            callback::disconnect,
            onDismiss,
            Modifier
        )
    }
}

/**
 * Lets the user pick one entry from the Bluetooth device list held in selectedItem. The list is
 * read during composition, so it redraws when it changes.
 */
@Composable
fun SourceTapSheetContent(
    onDismiss: () -> Unit,
    selectedItem: State<List<BluetoothDeviceEntry>>,
    selectionConfirmed: (BluetoothDeviceEntry) -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                Color.Black.copy(0.3f),
                RectangleShape
            )
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(bottom = 16.dp),
                text = stringResource(id = R.string.bluetooth_devices),
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.weight(1f, true))
        }
        LazyColumn(
            modifier = Modifier.padding(top = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A tap reports the device before dismissing, so the choice is delivered even though
            // the sheet then closes. An empty list leaves only the title and Cancel.
            items(selectedItem.value) { device ->
                TextButton(onClick = {
                    selectionConfirmed(device)
                    onDismiss()
                }) {
                    Text(device.name)
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            // Cancel closes the sheet without calling selectionConfirmed.
            TextButton(onClick = { onDismiss() }) {
                Text(stringResource(id = R.string.cancel))
            }
        }
    }
}
