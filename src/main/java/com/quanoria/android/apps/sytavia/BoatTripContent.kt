/*
 * Lays out the ongoing boat trip screen and wires its buttons to SytaViaViewModel. The top bar and
 * the waypoint dialog share one local flag, showAddWaypointDialog. The Add button first asks the
 * view model for the current point and then opens the dialog, whose confirm hands the typed name
 * to onWaypoint. Below the bar, a two-page pager moves between the dashboard and the boat map only
 * through the buttons' scroll calls on the given scope. Content and TripItem serve the other
 * display types and the trip lists, and equipmentLabel names equipment for the status rows.
 */
package com.quanoria.android.apps.sytavia

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.t_2 as NavigationState
import app.sytavia.ui.SytaViaUI
import app.tripdata.DataItemUI
import boat.AnchorChecklistItem
import boat.EngineChecklistItem
import boat.Equipment
import boat.MooringLinesChecklistItem
import boat.Sail
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.telvilor.coreui.R
import historydata.HistoryData as NavAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import trip.Waypoint

/**
 * The ongoing trip's boat dashboard (display type BOAT): a bar with close, the quick ride, a new
 * waypoint and SOS over TripContent (gauge, statistics, heading and wind, data source with NMEA and
 * share-location, speed unit, equipment switches that write boat log entries, logbook, and
 * pause / resume / save / discard), with the boat map page (SytaViaBoatMapScreen) beside it.
 */
@Composable
fun BoatTripContent(
    data: SytaViaUI,
    viewModel: SytaViaViewModel,
    sheetState: NavAction,
    sequential: SequentialAction,
    scope: CoroutineScope,
    tripFlow: NavAction,
    onSave: NavAction,
    onNmea: () -> Unit,
    onShareLocation: () -> Unit,
    onEquipment: (Equipment) -> Unit,
    onSpeedUnitSelected: (SpeedUnit) -> Unit,
    navState: NavigationState,
    routeNavigator: RouteNavigationCallback,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // boatUI can be null; while it is, only the top bar is drawn and no pager is composed.
    val boat = data.boatUI
    // Null while no quick ride runs, which hides its readout. It is collected only while the
    // lifecycle is at least started.
    val quickRide by viewModel.quickRide.collectAsStateWithLifecycle()
    // remember keeps the flag across recompositions only; it goes back to false when the screen
    // leaves composition or the configuration changes.
    var showAddWaypointDialog by remember { mutableStateOf(false) }

    // The waypoint dialog sits outside this Column, so it can show over either pager page.
    Column(modifier = modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close runs the sequential action without discarding; discard runs the same action,
            // but only after onDiscard.
            IconButton(onClick = { sequential() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            // The weighted spacer pushes every later bar item to the end of the row.
            Spacer(Modifier.weight(1f))
            // The quick ride: its values while one runs, start and stop.
            quickRide?.let { ride ->
                Text("${ride.time}  ${ride.distance.first} ${ride.distance.second}", style = MaterialTheme.typography.bodyMedium)
            }
            // Start and stop are both shown at all times; neither button checks quickRide here.
            IconButton(onClick = viewModel::onStartQuickRide) {
                Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.quick_rides))
            }
            IconButton(onClick = viewModel::onStopQuickRide) {
                Icon(Icons.Filled.Stop, contentDescription = null)
            }
            // A new waypoint: the point is taken at the tap, the name in the dialog.
            IconButton(onClick = {
                viewModel.onGetWaypointPoint()
                showAddWaypointDialog = true
            }) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.new_waypoint))
            }
            // The SOS handler is an object built from the view model and passed directly as the
            // click callback.
            IconButton(onClick = SytaViaSos(viewModel)) {
                Icon(Icons.Filled.Warning, contentDescription = stringResource(R.string.sos))
            }
        }
        // Two pages: the boat dashboard and the boat map (its map buttons lead there, the map's
        // Data button back); swiping is off, so a drag moves the map.
        val pagerState = rememberPagerState { 2 }
        // rememberPagerState { 2 } fixes two pages: page 0 is TripContent and page 1 is the map.
        // Swiping is off, so animateScrollToPage is the only way between them, and it is launched
        // on the caller's scope because it suspends. On the dashboard, onUnitSelected maps an
        // index through SpeedUnit.entries.getOrNull, so an index past the last entry is ignored.
        // Save wraps SaveTripAction with unit() so it fits a Unit callback.
        if (boat != null) HorizontalPager(pagerState, Modifier.weight(1f), userScrollEnabled = false) { page ->
            if (page == 1) {
                // onPreviousScreen scrolls back to page 0. The equipment and waypoint callbacks
                // are the same ones the dashboard and the Add button use, so both pages write to
                // one view model.
                SytaViaBoatMapScreen(
                    boatData = boat,
                    onPreviousScreen = { scope.launch { pagerState.animateScrollToPage(0) } },
                    routeNavigator = routeNavigator,
                    onEquipment = onEquipment,
                    onWaypoint = viewModel::onWaypoint,
                    onGetWaypointPoint = viewModel::onGetWaypointPoint,
                    modifier = Modifier,
                )
            } else TripContent(
                state = data.state,
                data = boat,
                onPause = viewModel::onPause,
                onResume = viewModel::onResume,
                onSave = SaveTripAction(sheetState, 0).unit(),
                onDiscard = {
                    viewModel.onDiscard()
                    sequential()
                },
                onMap = { scope.launch { pagerState.animateScrollToPage(1) } },
                onNextPage = { scope.launch { pagerState.animateScrollToPage(1) } },
                onLogBook = tripFlow,
                onAddEvent = onSave,
                onNmea = onNmea,
                onShareLocation = onShareLocation,
                onEquipment = onEquipment,
                onUnitSelected = { index -> SpeedUnit.entries.getOrNull(index)?.let(onSpeedUnitSelected) },
                modifier = Modifier,
            )
        }
    }

    // Composed on every pass, but shown only while showAddWaypointDialog is true, that is, after
    // the Add tap.
    TextInputDialog(
        stringResource(R.string.new_waypoint),
        "",
        "",
        stringResource(R.string.save),
        stringResource(R.string.cancel),
        showAddWaypointDialog,
        {
            // The name reaches the view model after onGetWaypointPoint already ran at the Add tap,
            // so the point and its name arrive in two separate calls.
            viewModel.onWaypoint(it)
            // Without clearing the flag, the dialog would stay open after the save.
            showAddWaypointDialog = false
        },
        { showAddWaypointDialog = false },
    )
}

/**
 * The generic dashboard (display types other than BOAT and MAP) under the name SytaViaScreen calls
 * it by: the first commit's TripScreenContent (the metric grid of the display type over the
 * controls; the cadence button opens the cadence and speed settings, the map button leaves for the
 * map tab).
 */
@Composable
fun Content(
    data: SytaViaUI,
    waypoints: List<Waypoint>,
    viewModel: SytaViaViewModel,
    sheetState: NavAction,
    sequential: SequentialAction,
    onRoute: NavAction,
    modifier: Modifier,
) {
    // Collected here and passed to TripScreenContent as a plain snapshot value, so a new value
    // recomposes this caller.
    val cadenceAndSpeed by viewModel.cadenceAndSpeedUI.collectAsStateWithLifecycle()
    // The arguments are positional, so their order must match TripScreenContent's parameters.
    // Discard calls onDiscard and then sequential, while close calls sequential alone.
    // SaveTripAction is built with 2 here and with 0 on the boat dashboard.
    TripScreenContent(
        data.state, cadenceAndSpeed, data.displayType, data.gridAdvancedUI, data.gridBasicUI,
        viewModel::onPause, viewModel::onResume, SaveTripAction(sheetState, 2).unit(),
        { viewModel.onDiscard(); sequential() }, { sequential() }, onRoute, modifier,
    )
}

/** One row of the trip's lists: the title over the value and its unit. */
@Composable
fun TripItem(item: DataItemUI) {
    // Adds 4dp above and below StatItem's column, so stacked rows end up 8dp apart.
    StatItem(item, Modifier.padding(vertical = 4.dp))
}

/**
 * Private, so the row's layout is reached only through TripItem; the modifier defaults to none.
 */
@Composable
private fun StatItem(item: DataItemUI, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(item.title, style = MaterialTheme.typography.labelMedium)
        // Bottom alignment puts the smaller unit text on the same baseline area as the larger
        // value.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.value, style = MaterialTheme.typography.titleLarge)
            // A null unit draws nothing, so spacedBy adds no trailing gap after the value.
            item.unit?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        }
    }
}

/** The name of a boat's equipment item, as its boat log entries name it. */
fun equipmentLabel(context: Context, equipment: Equipment): String = when (equipment) {
    is Sail -> context.getString(
        when (equipment.type) {
            // This when over SailType has no else, so adding a sail type stops compilation until
            // the new type gets a string. Equipment kinds not listed below fall back to their id.
            SailType.JIB -> R.string.sail_jib
            SailType.GENOA -> R.string.sail_genoa
            SailType.SPINNAKER -> R.string.sail_spinnaker
            SailType.MAIN -> R.string.sail_main
        }
    )
    is AnchorChecklistItem -> context.getString(R.string.anchor)
    is EngineChecklistItem -> context.getString(R.string.engine)
    is MooringLinesChecklistItem -> context.getString(R.string.mooring_lines)
    else -> equipment.id
}
