package com.quanoria.android.apps.settings.additionalsensors

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.callbacks.DispatchLambda
import app.callbacks2.DispatchingLambda

import com.quanoria.android.apps.map.MapActionBlock
import com.quanoria.android.apps.settings.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables

import history.HistoryData

/**
 * Entry point for the sensors screen; wires the activity-result launchers and passes the connected
 * device name to the scaffold.
 */
@Composable
fun SensorsRoute(historyData: HistoryData, onBack: () -> Unit, modifier: Modifier = Modifier, viewModel: AdditionalDevicesViewModel = hiltViewModel()) {
    val context: Context = LocalContext.current
    val deviceName by viewModel.devices.collectAsStateWithLifecycle()

    // Keyed on historyData so the result callback is rebuilt when a different history is passed
    // in.
    val onSuccess = remember(historyData) { DispatchingLambda(historyData, 25) }
    // Registered before the inclination launcher because the inclination callback takes this
    // launcher.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onSuccess)
    // Keyed on context and launcher so it never holds a stale launcher after recomposition.
    val onInclinationSuccess = remember(context, launcher) {
        DispatchLambda(24, context, launcher)
    }
    val inclinationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onInclinationSuccess)

    // Keys list every captured value; dropping one would leave the click handler using an outdated
    // reference.
    val cadenceAndSpeedCallback = remember(context, historyData, launcher, inclinationLauncher) {
        MapActionBlock(context, historyData, launcher, inclinationLauncher, 1)
    }

    SensorScaffold(deviceName, cadenceAndSpeedCallback, onBack, modifier)
}

/**
 * One tappable card row; kind is used as a drawable resource id for the leading icon.
 */
@Composable
fun SensorItem(title: String, kind: Int, subtitle: String?, onSelect: () -> Unit, modifier: Modifier = Modifier) {
    ActionButtonComposables.ActionCard(null) {
        ListItem(
            headlineContent = { Text(title) },
            modifier = modifier.clickable(onClick = onSelect),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = { Icon(painterResource(kind), contentDescription = null) },
        )
    }
}

/**
 * Material3 TopAppBar is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SensorScaffold(deviceName: String?, onCadenceAndSpeed: () -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier.padding(padding)) {
            // The connected sensor's name, if any, is shown under the entry
            SensorItem(
                title = stringResource(R.string.cadence_and_speed),
                kind = R.drawable.ic_cadence_and_speed,
                subtitle = deviceName,
                onSelect = onCadenceAndSpeed,
            )
        }
    }
}
