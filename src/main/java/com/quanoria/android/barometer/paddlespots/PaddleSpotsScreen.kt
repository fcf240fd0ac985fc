/*
 * Builds the paddle-spots screen in Compose. PaddleSpotsRoute collects the view model's spot
 * state, account and distance unit while the lifecycle allows it, and hands them to
 * PaddleSpotsScreen. That screen wraps a top bar around PaddleSpotsContent. The content splits the
 * height between a map and a list of spot cards. Taps on a card go to the view model's
 * onSpotClick. The range button opens a dialog, which a local flag controls, and the dialog sends
 * the chosen range to onSelectRange.
 */
package com.quanoria.android.barometer.paddlespots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.ScreenViewObserver
import app.format.TemperatureFormatter
import com.evritec.osmandcompose.CameraState
import com.quanoria.android.apps.map.OSMMap
import com.quanoria.android.apps.tracker.coremodel.base.Unit as DistanceUnit
import effects.OnLifecycleEvent
import model.ActivityData
import navigator.UserNavigator
import org.osmdroid.util.GeoPoint
import ralneno.PaddleSpots
import ralneno.RalneNo
import ui.map.MapDataUI

/** Card for one spot: its name, its body of water and a bullet line per feature; a tap passes the spot on. */
@Composable
fun RalneNoItem(
    data: RalneNo,
    onClick: (RalneNo) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = { onClick(data) },
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
        shape = RoundedCornerShape(24),
    ) {
        // Insets are 12dp top and bottom, 16dp at the end and a wider 24dp at the start.
        Column(Modifier.padding(vertical = 12.dp).padding(end = 16.dp).padding(start = 24.dp)) {
            Text(
                data.name,
                Modifier.padding(bottom = 4.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // Copying the property to a local lets the null check smart-cast it to String, which a
            // property read may not permit.
            val bodyOfWater = data.bodyOfWater
            if (bodyOfWater != null) {
                Text(bodyOfWater, style = MaterialTheme.typography.bodySmall)
            }
            // Each feature adds one "- " line; an empty list adds none.
            data.features.forEach { feature ->
                Text("- ${feature as String}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Map of spots on the upper half with a range button, the spot list below, and the range dialog
 * while it is open.
 */
@Composable
fun PaddleSpotsContent(
    spots: PaddleSpots,
    display: TemperatureFormatter,
    distanceUnit: DistanceUnit,
    onClick: (RalneNo) -> Unit,
    onSelectRange: (Float) -> Unit,
    onMapMove: (() -> kotlin.Unit)?,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions but not across recreation of the activity, so
    // the dialog starts closed again after that.
    var showRangeDialog by remember { mutableStateOf(false) }
    Column(modifier.fillMaxSize()) {
        // The map box takes half the column's height. clipToBounds keeps the map's drawing inside
        // that half.
        Box(Modifier.fillMaxHeight(0.5f).clipToBounds()) {
            val selectedSpot = spots.selectedSpot
            // The map centres on the selected spot; without one, on the search circle.
            val center = if (selectedSpot != null) {
                GeoPoint(selectedSpot.latitude, selectedSpot.longitude)
            } else {
                spots.radius.center
            }
            // The marker and circle data are rebuilt only when spots changes. center is derived
            // from spots, so it is always current here.
            val mapData = remember(spots) {
                MapDataUI().apply {
                    location = center
                    // There is one marker per spot, in list order.
                    genericMarkers = spots.spots.map { it.marker }
                    radius = spots.radius
                }
            }
            // The camera is recreated whenever center changes, for example when a spot becomes
            // selected, and it always opens at zoom 9.0.
            OSMMap(
                cameraState = remember(center) { CameraState(center, 9.0) },
                data = mapData,
                tileSource = null,
                tilesOverlays = emptyList(),
                onMapMove = { onMapMove?.invoke() },
                modifier = Modifier.clipToBounds(),
                boundingBox = null,
                hideBoundingBox = true,
            )
            // The button sits at the map's top-end corner with 16dp padding. A tap only opens the
            // dialog; the radius itself is not changed here.
            Button(
                onClick = { showRangeDialog = true },
                modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                shape = RoundedCornerShape(64),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black),
            ) {
                // The label is the current search radius, formatted in the user's distance unit.
                Text(display.formatDistance(distanceUnit, spots.radius.radius, null))
            }
        }
        // weight(1f) gives the list all the height left under the map, which is the other half.
        Column(Modifier.weight(1.0f)) {
            // Cards are spaced 8dp apart, with 8dp padding around the whole list.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(8.dp),
            ) {
                // Items carry no keys, so they are identified by position. Every card fills the
                // width and receives the same click callback.
                items(spots.spots) { spot -> RalneNoItem(spot, onClick, Modifier.fillMaxWidth()) }
            }
        }
    }
    // The dialog is composed outside the column and exists only while the flag is set.
    if (showRangeDialog) {
        // The dialog gets the formatter, the unit and the current radius, followed by a selection
        // callback and a dismiss callback.
        DistanceSettings(
            display,
            distanceUnit,
            spots.radius.radius,
            { selectedRange ->
                onSelectRange(selectedRange)
                // The flag is cleared after the range is forwarded, so choosing a range also
                // closes the dialog. Dismissing closes it without reporting anything.
                showRangeDialog = false
            },
            { showRangeDialog = false },
        )
    }
}

/**
 * Entry point: takes the view model's state and shows the screen; each resume reports the screen
 * view.
 */
@Composable
fun PaddleSpotsRoute(
    onShowNavMenu: () -> kotlin.Unit,
    onMapMove: (() -> kotlin.Unit)?,
    userNavigator: UserNavigator?,
    modifier: Modifier = Modifier,
    viewModel: PaddleSpotsViewModel = hiltViewModel(),
) {
    // The owner is captured at composition and later handed to ScreenViewObserver along with the
    // event's own owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started. Each new
    // value recomposes this route.
    val data by viewModel.data.collectAsStateWithLifecycle()
    val account by viewModel.account.collectAsStateWithLifecycle()
    val distanceUnit by viewModel.distanceUnit.collectAsStateWithLifecycle()
    // Method references send spot taps and range choices straight to the view model.
    PaddleSpotsScreen(
        account,
        viewModel.display,
        distanceUnit,
        data,
        viewModel::onSpotClick,
        viewModel::onSelectRange,
        onShowNavMenu,
        onMapMove,
        userNavigator,
        modifier,
    )
    // A new ScreenViewObserver is built for every lifecycle event and called with that event.
    OnLifecycleEvent { owner, event -> ScreenViewObserver(viewModel, lifecycleOwner).invoke(owner, event) }
}

/** Scaffold with the top bar (menu, and the user's account) over the spots content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaddleSpotsScreen(
    activityFlow: ActivityData?,
    display: TemperatureFormatter,
    distanceUnit: DistanceUnit,
    data: PaddleSpotsState,
    onClick: (RalneNo) -> kotlin.Unit,
    onSelectRange: (Float) -> kotlin.Unit,
    onShowNavMenu: () -> kotlin.Unit,
    onMapMove: (() -> kotlin.Unit)?,
    userNavigator: UserNavigator?,
    modifier: Modifier = Modifier,
) {
    // The title shows the account name, or an empty string while there is no account.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(activityFlow?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onShowNavMenu) { Icon(Icons.Filled.Menu, contentDescription = null) }
                },
                actions = {
                    IconButton(onClick = { userNavigator?.invoke() }) {
                        // The icon has no content description. When userNavigator is null, a tap
                        // on its button does nothing.
                        Icon(Icons.Filled.AccountCircle, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Box(modifier.padding(padding)) {
            // The scaffold's inner padding is applied first, so the content starts below the top
            // bar.
            PaddleSpotsContent(data, display, distanceUnit, onClick, onSelectRange, onMapMove).invoke()
        }
    }
}
