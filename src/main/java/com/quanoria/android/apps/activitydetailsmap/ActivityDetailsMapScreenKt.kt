/*
 * Builds the activity-details map screen: MapDetailsRoute collects the ViewModel's uiState and
 * passes it to MapDetailsScreen, which shows a back-arrow top bar and draws the map content only
 * for a MapContentState. That content puts a route map underneath a draggable sheet, and the sheet
 * holds the chart and its mode buttons. When a chart point is selected, its id is written straight
 * into the ViewModel's selectedTripPointId. When a mode button is pressed, the mode is logged to
 * analytics and then handed to the advert viewer's show call, wrapped in a ChartModeSelectedAction
 * together with the ViewModel callback.
 */
@file:JvmName("ActivityDetailsMapScreenKt")

package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.map.RouteMap
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtons
import com.quanoria.android.apps.webcam.coredesignsystem.component.DraggableSheet
import com.telvilor.coreui.R
import app.format.TemperatureFormatter
import effects.OnLifecycleEvent
import N3.MapDetailsUi
import analytics.Analytics
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

/**
 * Draws the chart above a row of mode buttons, where a boat gets two buttons and any other
 * activity gets four.
 */
@Composable
fun ChartSection(
    mapDetailsUi: MapDetailsUi,
    isBoat: Boolean,
    display: TemperatureFormatter,
    onChartTypeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Rebuilt on every recomposition; the click handler turns a button index into a
        // ChartMode.entries position, so the order of these labels must match that enum order.
        val listItem = mutableListOf<String>()
        TrackerChart(
            data = mapDetailsUi.chartData,
            display = display,
            elevationUnit = mapDetailsUi.elevationUnit,
            distanceUnit = mapDetailsUi.distanceUnit,
            speedUnit = mapDetailsUi.speedUnit,
            additionalDistanceUnit = mapDetailsUi.additionalDistanceUnit,
            additionalSpeedUnit = mapDetailsUi.additionalSpeedUnit,
            modifier = Modifier.height(180.dp),
            onTripPointSelected = onSelectedTripPointId

        )
        // Elevation labels are only added for non-boats, so a boat's list starts at the speed
        // labels.
        if(!isBoat) {
            listItem.add(stringResource(R.string.chart_data_elevation_distance))
            listItem.add(stringResource(R.string.chart_data_elevation_time))
        }
        listItem.add(stringResource(R.string.chart_data_speed_distance))
        listItem.add(stringResource(R.string.chart_data_speed_time))

        // Example: button index 1 selects ChartMode.entries[3] for a boat and ChartMode.entries[1]
        // otherwise.
        ActionButtons(
            listItem,
            0,
            false,
            0f,
            0,
            { index ->
                // Boats have no elevation entries, so their buttons start at the speed modes
                onChartTypeSelected(ChartMode.entries[if (isBoat) index + 2 else index])
            },
            null
        )
    }

}


/**
 * The map fills the whole box, and the sheet is drawn over it because it is the later child of the
 * same Box.
 */
@Composable
fun ActivityDetailsMapContent(
    mapDetailsUi: MapDetailsUi,
    isBoat: Boolean,
    display: TemperatureFormatter,
    onChartTypeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (String?) -> Unit,
    navigator: t_2,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions; holds the latest offset that the sheet reports while it is
    // dragged.
    val sliderState = remember { mutableFloatStateOf(0f) }

    Column(modifier = modifier.background(Color.White)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Clipping keeps the map's drawing inside this box.
            Box(modifier = Modifier.fillMaxSize().clipToBounds()) {
                // The map can be panned and zoomed; it shows the trip's route and no user location,
                // and marks the point selected on the chart.
                RouteMap(
                    route = mapDetailsUi.route,
                    selectedTripPoint = mapDetailsUi.selectedTripPoint,
                    modifier = Modifier.fillMaxSize().clipToBounds(),
                )
            }
            // The second slot takes the chart section, so the chart and its buttons move with the
            // sheet.
            DraggableSheet(
                {},
                { ChartSection(mapDetailsUi, isBoat, display, onChartTypeSelected, onSelectedTripPointId) },
                { offset -> sliderState.floatValue = offset }
            )
        }
    }
}

/**
 * Connects the ViewModel to the screen. A chart-mode pick is logged and passes the interstitial;
 * it and point selections go into the ViewModel's state flows, which feed back into uiState.
 */
@Composable
fun MapDetailsRoute(
    onBack: () -> Unit,
    navigator: t_2,
    modifier: Modifier = Modifier,
    viewModel: ActivityDetailsMapViewModel = hiltViewModel()
) {
    // Read during composition so that the lifecycle event lambda can use it later.
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // recomposes this route on each new state.
    val mapDetailsUi by viewModel.uiState.collectAsStateWithLifecycle()
    // Point ids, including null when a selection is cleared, go straight into the ViewModel's
    // flow, while mode picks go through selectChartType.
    MapDetailsScreen(
        state = mapDetailsUi,
        display = viewModel.display,
        onChartTypeSelected = { type -> selectChartType(type, ChartModeSelectedReference(viewModel)) },
        onSelectedTripPointId = { id -> viewModel.selectedTripPointId.value = id },
        onBack = onBack,
        navigator = navigator,
        modifier = modifier
    )
    OnLifecycleEvent { _, _ -> lifecycleOwner.lifecycle.currentState }
}


/**
 * A chart type pick (the merged ChartModeCallback's kind 4): logged, then the interstitial shows
 * before [callback] switches the chart to [mode].
 */
@Suppress("UNCHECKED_CAST")
private fun selectChartType(mode: ChartMode, callback: (ChartMode) -> Unit) {
    val type = mode.name
    // The event carries the enum constant's name, for example a mode named SPEED gives ChartType
    // to SPEED.
    Analytics.tracker.logEvent("ActionChartType", mapOf("ChartType" to type))
    // If no viewer is set, this throws IllegalArgumentException and no action reaches show.
    val viewer = requireNotNull(AdvertHelper.viewer)
    // Function types are erased on the JVM, so this unchecked cast does not fail at runtime.
    viewer.show(null, null, ChartModeSelectedAction(callback as (Any?) -> Any?, mode))
}

/**
 * The opt-in is needed because TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapDetailsScreen(
    state: ActivityDetailsMapUiState,
    display: TemperatureFormatter,
    onChartTypeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (String?) -> Unit,
    onBack: () -> Unit,
    navigator: t_2,
    modifier: Modifier = Modifier
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // A null contentDescription means accessibility services announce no label
                        // for the back button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        when (state) {
            is MapContentState -> ActivityDetailsMapContent(
                mapDetailsUi = state.data,
                isBoat = state.isBoat,
                display = display,
                onChartTypeSelected = onChartTypeSelected,
                onSelectedTripPointId = onSelectedTripPointId,
                navigator = navigator,
                modifier = modifier.padding(innerPadding)
            )
            else -> Unit
        }
    }
}
