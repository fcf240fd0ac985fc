package com.quanoria.android.apps.sytavia

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import app.tripdata.DataItemUI
import boat.Equipment
import com.quanoria.android.apps.activities.DataItemView
import app.sytavia.ui.BoatEquipmentStatusUI
import app.sytavia.ui.BoatUI
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.TitledConfirmDialog
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.telvilor.coreui.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import theme.AccentColor

/**
 * The dashboard's speed gauge: SpeedScaleDrawer's 240-degree scale up to [scale] with [value]
 * as its progress arc; ticks from 80 % of the scale on are drawn in the warning colour when
 * [highlightTop].
 */
@Composable
fun SpeedGauge(value: Float, scale: Float, modifier: Modifier, highlightTop: Boolean) {
    val textMeasurer = rememberTextMeasurer()
    val speed = rememberUpdatedState(value)
    val lineColor = MaterialTheme.colorScheme.surfaceVariant
    val labelColor = MaterialTheme.colorScheme.onSurface
    Canvas(modifier) {
        SpeedScaleDrawer(
            lineColor,
            labelColor,
            scale,
            if (highlightTop) scale * 0.8f else Float.MAX_VALUE,
            AccentColor,
            textMeasurer,
            speed,
        )(this)
    }
}

/** The dashboard's weather behind the gauge: the conditions' icon, temperature and cloudiness. */
@Composable
fun TripBackground(data: BoatUI, modifier: Modifier, viewSize: ViewSize) {
    Column(modifier.padding(if (viewSize == ViewSize.BIG) 24.dp else 12.dp)) {
        data.weatherConditionsResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(if (viewSize == ViewSize.BIG) 56.dp else 36.dp),
            )
        }
        Text(data.temperature, style = MaterialTheme.typography.titleMedium)
        Text(data.cloudiness, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Pause while the trip runs; discard (after a confirmation), resume and save while it is paused.
 */
@Composable
fun TripStateButtons(
    state: TripState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    isLarge: Boolean,
) {
    var showDialog by remember { mutableStateOf(false) }
    if (state != TripState.PAUSED && state != TripState.AUTOPAUSED) {
        PrimaryButton(stringResource(R.string.end_trip), onPause)
    } else {
        Row(horizontalArrangement = Arrangement.spacedBy(if (isLarge) 8.dp else 4.dp)) {
            OutlinedButton(onClick = { showDialog = true }) {
                Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete))
            }
            PrimaryButton(stringResource(R.string.resume), onResume)
            PrimaryButton(stringResource(R.string.save), onSave)
        }
    }
    TitledConfirmDialog(
        stringResource(R.string.delete),
        stringResource(R.string.do_you_want_to_delete),
        showDialog,
        {
            onDiscard()
            showDialog = false
        },
        { showDialog = false },
    )
}

/** One card per piece of the boat's equipment; a tap hands its index to [onEquipment]. */
fun LazyListScope.equipmentItems(data: BoatUI, onEquipment: (Int) -> Unit, viewSize: ViewSize) {
    itemsIndexed(data.equipments) { index, equipment ->
        EquipmentItem(equipment, if (viewSize == ViewSize.BIG) 160.dp else 120.dp) { onEquipment(index) }
    }
}

/** A piece of the boat's equipment: its label over its card (on/off and the time of the switch). */
@Composable
private fun EquipmentItem(equipment: Equipment, width: Dp, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(Modifier.width(width)) {
        Text(equipmentLabel(context, equipment), style = MaterialTheme.typography.labelMedium)
        EquipmentCard(
            equipment = BoatEquipmentStatusUI(
                equipment,
                if (equipment.time > 0L) java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(equipment.time) else "-",
            ),
            onClick = onClick,
            modifier = Modifier.semantics { contentDescription = equipmentLabel(context, equipment) },
        )
    }
}

/**
 * The dials over the boat map page: the live speed, the distance and the time of the trip, then
 * the boat's equipment (a tap hands it to [onEquipment], as on the dashboard).
 */
@Composable
fun AugmentedDialsView(boatData: BoatUI, onEquipment: (Equipment) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Surface(shape = MaterialTheme.shapes.medium, tonalElevation = 2.dp) {
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                DataItemView(DataItemUI(stringResource(R.string.speed), boatData.speedReadable, boatData.getSpeedReadableUnit()))
                DataItemView(DataItemUI(stringResource(R.string.distance), boatData.distance.first.toString(), boatData.distance.second))
                DataItemView(DataItemUI(stringResource(R.string.time), boatData.time, null))
            }
        }
        boatData.equipments.forEach { equipment ->
            EquipmentItem(equipment, 120.dp) { onEquipment(equipment) }
        }
    }
}

/** The data source line of the dashboard: GPS, the Bluetooth device, or the NMEA server's state. */
fun Context.locationStatusText(locationSource: LocationSource, tcpConnectionStatus: TcpConnectionStatus): String =
    when (locationSource) {
        is LocationSource.GPSSource -> getString(R.string.gps)
        is LocationSource.BluetoothSource -> getString(R.string.bluetooth_device_connected) + " - ${locationSource.device.name}"
        is LocationSource.TcpNmeaSource -> getString(R.string.tcp_nmea) + " - " + when (tcpConnectionStatus) {
            is TcpConnectionStatus.Connected -> getString(R.string.tcp_connected)
            TcpConnectionStatus.Connecting -> getString(R.string.connecting)
            TcpConnectionStatus.ConnectionError -> getString(R.string.tcp_error)
            TcpConnectionStatus.NotConnected -> getString(R.string.data_source)
        }
    }
