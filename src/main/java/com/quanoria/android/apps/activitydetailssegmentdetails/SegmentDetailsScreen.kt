/*
 * Renders the segment details screen in Compose. SegmentDetailsRoute obtains the view model,
 * collects its UI state, and wraps chart-mode and trip-point selections in callbacks that are
 * remembered per view model. SegmentDetailsScreen puts a back-arrow top bar around
 * SegmentDetailsBody, which uses the state's type to show content, an error text or a loading
 * indicator. The content column stacks a stats card, a route map with an expand toggle, and the
 * chart section, all sharing one mapExpanded flag. Expanding hides the card and the chart, so the
 * weighted map box fills the column.
 */
@file:JvmName("SegmentDetailsScreen")

package com.quanoria.android.apps.activitydetailssegmentdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.t_2
import app.format.TemperatureFormatter
import app.segmentdetails.SegmentDetailsUI
import app.tripdata.DataItemUI
import com.quanoria.android.apps.activitydetails.DataItemTile
import com.quanoria.android.apps.map.RouteMap
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtons
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComposableGrid
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundIconButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.SectionCard
import com.telvilor.coreui.R as AppResources
import icons.AppIcons

import java.util.ArrayList

/**
 * Lays out the segment statistics in a two-column grid.
 */
@Composable
fun SegmentStats(stats: List<DataItemUI>, modifier: Modifier = Modifier) {
    // The grid always uses the plain modifier.
    val currentModifier = Modifier
    // Builds one composable per stat, capacity sized to the list, so an empty list gives the grid
    // no cells.
    val items = ArrayList<@Composable () -> Unit>(stats.size)
    for (item in stats) {
        // Copied per iteration so that each tile lambda keeps its own item.
        val stat = item
        items.add { DataItemTile(stat) }
    }
    // The grid is given 2 as its column count.
    ComposableGrid(items, 2, currentModifier)
}

/**
 * Segment summary, route map with an expand toggle, and the chart section.
 */
@Composable
fun SegmentDetailsContent(
    details: SegmentDetailsUI,
    onChartModeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (Long) -> Unit,
    onGoToPremium: () -> Unit,
    display: TemperatureFormatter,
    modifier: Modifier = Modifier,
) {
    // Starts collapsed and is kept across recompositions; the card, the chart and the toggle icon
    // all read it.
    val mapExpanded = remember { mutableStateOf(false) }
    val fill = Modifier.fillMaxSize()
    // The caller's modifier comes first, and fillMaxSize is applied after it.
    val columnModifier = modifier.then(fill)
    Column(columnModifier) {
        // The summary card is hidden while the map is expanded.
        AnimatedVisibility(!(mapExpanded.value as Boolean)) {
            SectionCard({ Box(Modifier.padding(12.dp)) { SegmentStats(details.data) } }, Modifier.padding(12.dp))
        }
        val companion = Modifier
        // weight(1f) gives the map box the column height that the card and chart leave, and all of
        // it when they are hidden; clipping keeps map drawing inside the box.
        val mapBoxModifier = companion.weight(1.0f).clipToBounds()
        Box(mapBoxModifier) {
            RouteMap(details.mapRouteData, details.selectedTripPoint, companion.clipToBounds(), onGoToPremium = onGoToPremium)
            val interactionSource = remember { MutableInteractionSource() }
            // Drawn after RouteMap, this full-size box lies above the map and is clickable with an
            // empty action and no indication.
            Box(fill.clickable(interactionSource, null) {})
            val toggleIcon =
                if (mapExpanded.value as Boolean) AppIcons.collapse else AppIcons.expand
            val iconColor = MaterialTheme.colorScheme.onBackground
            val buttonColor = MaterialTheme.colorScheme.background
            // Padding is applied before size, so the 52dp button sits 24dp in from the top-end
            // corner.
            val toggleModifier = companion.align(Alignment.TopEnd).padding(24.dp).size(52.dp)
            // Remembered without keys, so the same lambda is reused; each call flips the flag,
            // false to true and back.
            val onToggle = remember { { mapExpanded.value = !mapExpanded.value } }
            RoundIconButton(toggleIcon, onToggle, toggleModifier, true, buttonColor, iconColor)
        }
        // Uses the same condition as the card above, so the card and the chart hide and show
        // together.
        AnimatedVisibility(!(mapExpanded.value as Boolean)) {
            SegmentChartSection(details, display, onSelectedTripPointId, onChartModeSelected)
        }
    }
}

/** The segment's chart with its four chart-mode buttons (the first commit's SegmentDetailsLambda2 kind 0). */
@Composable
private fun SegmentChartSection(
    details: SegmentDetailsUI,
    display: TemperatureFormatter,
    onSelect: (Long) -> Unit,
    onChartModeSelected: (ChartMode) -> Unit,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TrackerChart(
            data = details.chartData,
            display = display,
            elevationUnit = details.elevationUnit,
            distanceUnit = details.distanceUnit,
            speedUnit = details.speedUnit,
            additionalDistanceUnit = null,
            additionalSpeedUnit = null,
            modifier = Modifier.height(164.dp),
            onTripPointSelected = { id -> id?.toLongOrNull()?.let(onSelect) },
        )
        val modes = listOf(
            stringResource(AppResources.string.chart_data_elevation_distance),
            stringResource(AppResources.string.chart_data_elevation_time),
            stringResource(AppResources.string.chart_data_speed_distance),
            stringResource(AppResources.string.chart_data_speed_time)
        )
        // Rebuilt only when onChartModeSelected changes; index 1 maps to the second ChartMode
        // entry, so every selector index must be below the number of entries.
        val onModeSelected = remember(onChartModeSelected) { { index: Int -> onChartModeSelected(ChartMode.entries[index]) } }
        // The selector starts on the first mode and keeps the one picked since.
        ActionButtons(modes, 0, false, 0.0f, 0, onModeSelected)
    }
}

/**
 * Route entry: resolves the view model, collects its state and hands the chart mode and point
 * selections to the view model.
 */
@JvmName("renderRoute")
@Composable
fun SegmentDetailsRoute(
    onBack: () -> Unit,
    navController: t_2,
    modifier: Modifier = Modifier,
    viewModel: SegmentDetailsViewModel = hiltViewModel(),
) {
    val activeViewModel = viewModel
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // value is cast to SegmentDetailsState for the when in the body.
    val state = activeViewModel.uiState.collectAsStateWithLifecycle().value as SegmentDetailsState
    // Both selection callbacks are keyed on the view model, so they are recreated only when a
    // different instance is supplied.
    val onChartModeSelected = remember(activeViewModel) { ChartModeSelectedCallback(activeViewModel) }
    val onSelectedTripPointId = remember(activeViewModel) { TripPointIdSelectedCallback(activeViewModel) }
    // Keyed on navController, so a new lambda is made only when the controller changes.
    val onGoToPremium = remember(navController) { { navController(); Unit } }
    // The formatter passed down to the chart is the one the view model holds.
    SegmentDetailsScreen(
        state, onChartModeSelected, onSelectedTripPointId,
        onGoToPremium, activeViewModel.display, onBack, modifier
    )
}

/**
 * Scaffold with the back-navigation top bar and the segment details body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentDetailsScreen(
    state: SegmentDetailsState,
    onChartModeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (Long) -> Unit,
    onGoToPremium: () -> Unit,
    display: TemperatureFormatter,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold's content padding is handed to the body, which applies only its top part.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back icon has no content description, so the button gets none from
                        // it.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        SegmentDetailsBody(padding, modifier, state, onChartModeSelected, onSelectedTripPointId, onGoToPremium, display)
    }
}

/** The scaffold's body: the segment's details under the top bar, or loading, or the error's text. */
@Composable
private fun SegmentDetailsBody(
    innerPadding: PaddingValues,
    modifier: Modifier,
    state: SegmentDetailsState,
    onChartModeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (Long) -> Unit,
    onGoToPremium: () -> Unit,
    display: TemperatureFormatter,
) {
    // Only the top padding is applied first, then the scaffold padding is consumed so nested
    // content does not apply it again, and the box fills the space.
    Box(modifier.padding(top = innerPadding.calculateTopPadding()).consumeWindowInsets(innerPadding).fillMaxSize()) {
        // SegmentDetailsContent shows its data, Error shows its description with 16dp padding, and
        // every other state shows a loading indicator filling the box.
        when (state) {
            is SegmentDetailsContent -> SegmentDetailsContent(
                state.data, onChartModeSelected, onSelectedTripPointId, onGoToPremium, display,
            )
            is Error -> Text(state.description, Modifier.padding(16.dp))
            else -> LoadingIndicator(Modifier.fillMaxSize())
        }
    }
}
