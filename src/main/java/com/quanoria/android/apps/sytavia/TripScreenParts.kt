/*
 * Small composables the trip dashboards share: the speed gauge, the weather panel, the pause,
 * resume, save and discard controls, and the dials over the boat map. Two plain helpers turn a
 * colour scheme and a location source into values. Each piece takes its data as arguments and
 * reports taps through callbacks. The only state held is the discard confirmation flag in
 * TripStateButtons.
 */
package com.quanoria.android.apps.sytavia

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import app.tripdata.DataItemUI
import boat.Equipment
import com.quanoria.android.apps.activities.DataItemView
import app.sytavia.ui.BoatUI
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.TitledConfirmDialog
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.telvilor.coreui.R
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The dashboard's speed gauge under the name the screens call it by: the first commit's animated
 * gauge, TripCardLayout.TripCard (its colours follow the theme, not [highlightTop]).
 */
@Composable
fun SpeedGauge(value: Float, scale: Float, modifier: Modifier, highlightTop: Boolean) =
    TripCardLayout.TripCard(value, scale, modifier, highlightTop, currentComposer, 0)

/** The colour scheme's primary colour as a packed value (for the Java gauge). */
fun primaryOf(scheme: ColorScheme): Long = scheme.primary.value.toLong()

/** The dashboard's weather behind the gauge: the conditions' icon, temperature and cloudiness. */
@Composable
fun TripBackground(data: BoatUI, modifier: Modifier, viewSize: ViewSize) {
    // A BIG view gets 24dp padding and a 56dp icon; every other size gets 12dp and 36dp.
    Column(modifier.padding(if (viewSize == ViewSize.BIG) 24.dp else 12.dp)) {
        // Without a weather icon resource the image is skipped and the temperature moves to the
        // top.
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
 * Pause while the trip runs; discard (the first commit's DiscardButtonText, after a confirmation),
 * resume and save while it is paused.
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
    // The flag lives across recompositions but is not saved across configuration changes.
    var showDialog by remember { mutableStateOf(false) }
    // Only PAUSED and AUTOPAUSED count as paused. Every other state, a running trip for example,
    // shows only the end-trip button, and that button calls onPause rather than saving.
    if (state != TripState.PAUSED && state != TripState.AUTOPAUSED) {
        PrimaryButton(stringResource(R.string.end_trip), onPause)
    } else {
        // isLarge widens the gap between the three buttons from 4dp to 8dp.
        Row(horizontalArrangement = Arrangement.spacedBy(if (isLarge) 8.dp else 4.dp)) {
            // Discard only opens the confirmation; onDiscard runs from the dialog.
            OutlinedButton(onClick = { showDialog = true }) {
                // DiscardButtonText(isLarge) yields content that is invoked with the button's own
                // RowScope.
                DiscardButtonText(isLarge)(this)
            }
            PrimaryButton(stringResource(R.string.resume), onResume)
            PrimaryButton(stringResource(R.string.save), onSave)
        }
    }
    // The dialog sits outside the if, so it stays composed even if the trip state changes while it
    // is open.
    TitledConfirmDialog(
        stringResource(R.string.delete),
        stringResource(R.string.do_you_want_to_delete),
        showDialog,
        {
            // onDiscard runs before the flag is cleared; a caller that leaves the screen here ends
            // the dialog with it.
            onDiscard()
            showDialog = false
        },
        { showDialog = false },
    )
}

/**
 * The dials over the boat map page: the live speed, the distance and the time of the trip, then
 * the boat's equipment (a tap hands it to [onEquipment], as on the dashboard).
 */
@Composable
fun AugmentedDialsView(boatData: BoatUI, onEquipment: (Equipment) -> Unit) {
    // The dials card comes first and the equipment cards follow in the same row, spaced 8dp apart.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Surface(shape = MaterialTheme.shapes.medium, tonalElevation = 2.dp) {
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Speed shows its readable value with the unit from getSpeedReadableUnit. Distance
                // is split into its number (first) and its unit (second). Time has no unit.
                DataItemView(DataItemUI(stringResource(R.string.speed), boatData.speedReadable, boatData.getSpeedReadableUnit()))
                DataItemView(DataItemUI(stringResource(R.string.distance), boatData.distance.first.toString(), boatData.distance.second))
                DataItemView(DataItemUI(stringResource(R.string.time), boatData.time, null))
            }
        }
        // A card's tap passes the equipment's status object, not the UI wrapper, to onEquipment.
        boatData.equipments.forEach { equipment ->
            EquipmentCard(equipment, { onEquipment(equipment.equipmentStatus) }, Modifier)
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
            // The inner when has no else. Connected is matched with is; the other three statuses
            // are matched as single objects.
            TcpConnectionStatus.Connecting -> getString(R.string.connecting)
            TcpConnectionStatus.ConnectionError -> getString(R.string.tcp_error)
            // When not connected, the line falls back to the generic data source label.
            TcpConnectionStatus.NotConnected -> getString(R.string.data_source)
        }
    }
