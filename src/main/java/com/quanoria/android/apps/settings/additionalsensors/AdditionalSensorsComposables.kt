/*
 * Builds the additional-sensors settings screen, which holds one cadence and speed entry.
 * SensorsRoute collects the device name from AdditionalDevicesViewModel and turns a tap on the
 * entry into a permission sequence. When both Bluetooth permissions are held it invokes
 * historyData; otherwise it asks for one missing permission through one of two launchers.
 * SensorScaffold lays out the back bar and the entry, and SensorItem draws the single card row.
 */
@file:JvmName("AdditionalSensorsComposables")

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

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.quanoria.android.apps.settings.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables

import history.HistoryData

/**
 * Trace on API 31 and above with nothing granted: a tap asks for CONNECT, a grant there makes
 * onInclinationSuccess ask for SCAN, and a grant of SCAN makes onSuccess invoke historyData. If
 * SCAN was already held when CONNECT is granted, nothing more happens until the next tap, and any
 * denial ends the chain.
 */
@Composable
fun SensorsRoute(historyData: HistoryData, onBack: () -> Unit, modifier: Modifier = Modifier, viewModel: AdditionalDevicesViewModel = hiltViewModel()) {
    val context: Context = LocalContext.current
    // This is null until a connected device name is known, and it becomes the entry's subtitle.
    val deviceName by viewModel.devices.collectAsStateWithLifecycle()

    val onSuccess: (Boolean) -> Unit = remember(historyData) { { granted -> if (granted) historyData() } }
    // This launcher is only ever launched for BLUETOOTH_SCAN, and a grant invokes historyData.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onSuccess)
    val onInclinationSuccess: (Boolean) -> Unit = remember(context, launcher) {
        { granted ->
            // Only on API 31 and above, where BLUETOOTH_SCAN is a runtime permission, and only
            // after the connect permission was granted, is the scan permission requested next.
            if (granted && Build.VERSION.SDK_INT >= 31 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch(Manifest.permission.BLUETOOTH_SCAN)
            }
        }
    }
    // This launcher is used only for BLUETOOTH_CONNECT, and it is declared after launcher because
    // its callback chains into launcher.
    val inclinationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onInclinationSuccess)

    // The lambda is keyed on everything it captures, so a tap never reaches a stale launcher or
    // historyData.
    val cadenceAndSpeedCallback: () -> Unit = remember(context, historyData, launcher, inclinationLauncher) {
        {
            // Below API 31 neither Bluetooth permission is a runtime permission. With both the
            // sensor screen opens; otherwise one permission is asked per tap, CONNECT first.
            val connectGranted = Build.VERSION.SDK_INT < 31 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
            val scanGranted = Build.VERSION.SDK_INT < 31 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            if (connectGranted && scanGranted) {
                historyData()
            } else if (connectGranted) {
                // CONNECT is held but SCAN is missing, so SCAN is asked for directly, which leads
                // to historyData on a grant.
                launcher.launch(Manifest.permission.BLUETOOTH_SCAN)
            } else {
                // This branch is reached whenever CONNECT is missing, whatever the state of SCAN.
                inclinationLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
    }

    SensorScaffold(deviceName, cadenceAndSpeedCallback, onBack, modifier)
}

/**
 * kind is a drawable resource id given to painterResource, a null subtitle leaves out the
 * supporting line, and the whole row is clickable.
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
 * The top bar has an empty title and only a back button that calls onBack, and the Scaffold's
 * inner padding is applied to the column so the entry sits below the bar.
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
