/*
 * Shows a dialog for managing a TCP connection. ConnectionDialog collects the connection status
 * from a LocationDataSource view model and passes it to ConnectionStatusContent, which picks one
 * of four bodies by status. The bodies act only through callbacks: connect and disconnect go to
 * the data source, and nothing here sets the status. The shown body therefore changes only when
 * the collected status flow emits a new value. Every Disconnect button calls onDisconnect and then
 * onDismiss, so the dialog is closed right after the disconnect request is issued.
 */
package com.quanoria.android.barometer.datasource

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextFieldDialogProperties
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.telvilor.coreui.R
import defaults.TcpDefaults

@Composable
@UiComposable
fun ConnectionStatusContent(
    status: TcpConnectionStatus,
    onConnect: (String, String) -> Unit,
    onDisconnect: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every branch receives the same onDismiss. Only NotConnected gets onConnect, and only
    // Connected passes connection details, which it reads from status.config.
    when (status) {
        is TcpConnectionStatus.NotConnected -> {
           DisconnectedContent(onDismiss = onDismiss, onConnect = onConnect)
        }
        is TcpConnectionStatus.Connecting -> {
            ConnectingContent(onDisconnect = onDisconnect, onDismiss = onDismiss)
        }
        is TcpConnectionStatus.Connected -> {
            // The port is turned into text because ConnectedDetails only displays it; for example,
            // port 8080 arrives as "8080".
            ConnectedDetails(
                ipAddress = status.config.ipAddress,
                port = status.config.port.toString(),
                onDisconnect = onDisconnect,
                onDismiss = onDismiss,
            )
        }
        is TcpConnectionStatus.ConnectionError -> {
            ConnectionErrorContent(onDismiss = onDismiss, onDisconnect = onDisconnect)
        }
    }
}

@Composable
@UiComposable
fun ConnectedDetails(
    ipAddress: String,
    port: String,
    onDisconnect: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier=Modifier
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            Text(
                text = stringResource(R.string.tcp_connected),
            )
            Text(
                text = stringResource(R.string.ip_address) + ": $ipAddress",
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.port) + ": $port",
                fontWeight = FontWeight.Bold,
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // onDisconnect runs before onDismiss, so the request reaches the data source while the
            // dialog is still composed. The dialog then closes without waiting for the status to
            // become NotConnected.
            Button(onClick = { onDisconnect(); onDismiss() }) {
                Text(stringResource(R.string.disconnect))
            }

            // Dismiss only closes the dialog and leaves the connection as it is.
            Button(onClick = { onDismiss() }) {
                Text(stringResource(R.string.dismiss))
            }
        }
    }
}

@Composable
@UiComposable
fun ConnectingContent(
    onDisconnect: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier=Modifier
){
    // This body is shown while a connection attempt is pending: a spinner and a label above the
    // same Disconnect and Dismiss pair used by the other non-form states.
    Column(
        modifier=Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            CircularProgressIndicator()
            Text(
                text = stringResource(R.string.connecting),
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Here Disconnect is the only button that reaches the data source during a pending
            // attempt. Dismiss does not call onDisconnect, so the data source is not asked to
            // stop.
            Button(onClick = { onDisconnect(); onDismiss() }) {
                Text(stringResource(R.string.disconnect))
            }

            Button(onClick = { onDismiss() }) {
                Text(stringResource(R.string.dismiss))
            }

        }
    }

}

@Composable
@UiComposable
fun ConnectionErrorContent(
    onDismiss: () -> Unit,
    onDisconnect:() ->Unit,
    modifier: Modifier = Modifier
){
    // The connect form appears only for NotConnected status, so this body has no connect button.
    // It offers only Disconnect and Dismiss.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.tcp_error)
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Button(onClick = { onDisconnect(); onDismiss() }) {
                Text(stringResource(R.string.disconnect))
            }
            Button(onClick = { onDismiss() }) {
                Text(stringResource(R.string.dismiss))
            }
        }
    }
}

@Composable
@UiComposable
fun DisconnectedContent(
    onDismiss: () -> Unit,
    onConnect: (String, String) -> Unit,
    modifier: Modifier = Modifier
){
    // The form state is remembered only while DisconnectedContent stays in composition. If the
    // dialog is hidden, or the status moves away from NotConnected, both fields start again from
    // TcpDefaults the next time this body is composed.
    val ipAddress = remember {
        mutableStateOf(TcpDefaults.defaultIpAddress)
    }

    val port = remember {
        mutableStateOf(TcpDefaults.defaultPort)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // KeyboardType.Decimal is only a hint to the input method, and every edit is stored
            // unchanged, so any typed or pasted text ends up in ipAddress. ImeAction.Next with
            // default keyboard actions moves focus to the port field.
            OutlinedTextField(
                value = ipAddress.value,
                onValueChange = { value ->
                    ipAddress.value = value
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.ip_address)) },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions.Default,
                singleLine = true,
            )
            // No imeAction is set here, so the keyboard's action key does not submit the form;
            // connecting needs the Connect button.
            OutlinedTextField(
                value = port.value,
                onValueChange = { value ->
                    port.value = value
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.port)) },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number,
                ),
                singleLine = true,
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Button(onClick = { onDismiss() }) {
                Text(stringResource(R.string.dismiss))
            }

            Button(onClick = { onConnect(ipAddress.value, port.value) }) {
                Text(stringResource(R.string.connect))
            }

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@UiComposable
fun ConnectionDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier=Modifier,
    locationDataSource: LocationDataSource = hiltViewModel()
){
    // When show is false the dialog returns before collecting the status, so nothing is collected
    // while it is hidden. The default hiltViewModel() argument is still evaluated at the call,
    // before this check.
    if(!show){
        return
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // through the delegate makes every emitted status recompose the dialog content.
    val status by locationDataSource.connectionStatus.collectAsStateWithLifecycle()

    // onDismissRequest only forwards to onDismiss; the dialog stays on screen until the caller
    // sets show to false. Clip and background use the same 12dp shape, so the surface colour
    // follows the rounded corners.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        properties = TextFieldDialogProperties,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        ConnectionStatusContent(
            status = status,
            onConnect = { ipAddress, port -> locationDataSource.connect(ipAddress, port) },
            onDisconnect = { locationDataSource.disconnect() },
            onDismiss = onDismiss,
        )
    }

}
