package com.quanoria.android.barometer.datasource

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.telvilor.coreui.R
import icons.ChartIcons

/**
 * The data source dialog: the option list (GPS, Bluetooth device, TCP NMEA), then the setup dialog of the chosen
 * connection. [enabled] shows the GPS option. A null [viewModel] is taken from the view model store.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataSourceDialog(
    visible: Boolean,
    enabled: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier? = null,
    viewModel: DataSourceViewModel? = null,
) {
    // When hidden, nothing is composed, so both setup dialogs start closed on the next show.
    if (!visible) {
        return
    }
    val currentViewModel = viewModel ?: hiltViewModel<DataSourceViewModel>()
    val selectedSource = currentViewModel.gpsState.collectAsStateWithLifecycle()
    // The device in use is read while the options show, so the Bluetooth dialog finds it when it asks.
    currentViewModel.defaultState.collectAsStateWithLifecycle()
    val isBluetoothPresented = remember { mutableStateOf(false) }
    val isTcpNmeaPresented = remember { mutableStateOf(false) }
    // The option list is shown only while neither connection setup dialog is open.
    val optionsVisible = !isBluetoothPresented.value && !isTcpNmeaPresented.value
    // The tap callback is rebuilt when the view model or onDismiss changes, so it never holds a stale one.
    val onTap = remember(currentViewModel, onDismiss) {
        DataSourceCallback(currentViewModel, onDismiss, isBluetoothPresented, isTcpNmeaPresented, 6)
    }
    DataSourceOptions(optionsVisible, enabled, selectedSource.value as DataSource, onTap, onDismiss, modifier)
    // Bluetooth: turned on if it is off, then the device in use with its Disconnect, or the devices found to pick one.
    BluetoothSourceDialog2(isBluetoothPresented.value, onDismiss, Modifier, currentViewModel)
    // ConnectionDialog takes its view model as a default argument, so it is composed only while it shows.
    if (isTcpNmeaPresented.value) {
        ConnectionDialog(true, onDismiss)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataSourceOptions(
    visible: Boolean,
    enabled: Boolean,
    source: DataSource,
    onTap: (DataSource) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
) {
    if (!visible) {
        return
    }
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        Column(
            modifier = Modifier
                .background(Color.Black.copy(0.3f), RectangleShape)
                .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.data_source),
                    modifier = Modifier.padding(start = 16.dp).padding(bottom = 16.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.weight(1f, true))
            }
            Column(modifier = Modifier.padding(top = 8.dp)) {
                // GPS is offered only when enabled; Bluetooth and TCP NMEA always.
                if (enabled) {
                    DataSourceButton(source, DataSource.GPS, stringResource(R.string.gps), onTap)
                }
                DataSourceButton(source, DataSource.BLUETOOTH, stringResource(R.string.bluetooth_device), onTap)
                DataSourceButton(source, DataSource.NMEA, stringResource(R.string.tcp_nmea), onTap)
            }
            Row(
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = { onDismiss() }) {
                    Text(stringResource(R.string.close))
                }
            }
        }
    }
}

/** One option: its label, then a check mark tinted with the success colour when it is the current source. */
@Composable
private fun DataSourceButton(current: DataSource, option: DataSource, label: String, onTap: (DataSource) -> Unit) {
    TextButton(
        onClick = { onTap(option) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.weight(1f, true),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            Icon(
                imageVector = ChartIcons.selectionIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (current == option) {
                    colorResource(com.quanoria.android.apps.webcam.coredesignsystem.R.color.success)
                } else {
                    Color.Black.copy(alpha = 0.5f)
                },
            )
        }
    }
}

// Selects the tapped source, then dismisses for GPS or opens the setup dialog of the chosen connection.
private class DataSourceCallback(
    private val viewModel: DataSourceViewModel,
    private val onDismiss: () -> Unit,
    private val isBluetoothPresented: MutableState<Boolean>,
    private val isTcpNmeaPresented: MutableState<Boolean>,
    private val variant: Int,
) : (DataSource) -> Unit {

    override fun invoke(source: DataSource) {
        when (source) {
            // GPS needs no setup: it becomes the source and the dialog closes at once; the other sources raise
            // their setup dialog flag, which hides the option list, and become the source once connected there.
            DataSource.GPS -> {
                viewModel.locationRepository.setSource(LocationSource.GPSSource)
                onDismiss()
            }
            DataSource.BLUETOOTH -> isBluetoothPresented.value = true
            DataSource.NMEA -> isTcpNmeaPresented.value = true
        }
    }
}
