@file:JvmName("SegmentDetailsScreen")

package com.quanoria.android.apps.activitydetailssegmentdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import com.quanoria.android.apps.webcam.coredesignsystem.component.SectionCard
import com.telvilor.coreui.R

/**
 * Lays out the segment statistics in a two-column grid.
 */
@Composable
fun SegmentStats(stats: List<DataItemUI>, modifier: Modifier = Modifier) {
    // The grid has two columns; for example, 5 stats fill 3 rows with the last row half full.
    ComposableGrid(stats.map { stat -> @Composable { DataItemTile(stat) } }, 2, modifier)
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
    // Starts collapsed and survives recomposition.
    var mapExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SectionCard({ SegmentStats(details.data, Modifier.padding(12.dp)) })
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (mapExpanded) 420.dp else 220.dp)
                .clipToBounds()
        ) {
            RouteMap(details.mapRouteData, details.selectedTripPoint, Modifier.fillMaxSize())
            IconButton(onClick = { mapExpanded = !mapExpanded }, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(if (mapExpanded) Icons.Filled.FullscreenExit else Icons.Filled.Fullscreen, contentDescription = null)
            }
        }
        SectionCard({
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TrackerChart(
                    data = details.chartData,
                    display = display,
                    elevationUnit = details.elevationUnit,
                    distanceUnit = details.distanceUnit,
                    speedUnit = details.speedUnit,
                    additionalDistanceUnit = null,
                    additionalSpeedUnit = null,
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                    onTripPointSelected = { id -> id?.toLongOrNull()?.let(onSelectedTripPointId) },
                )
                // The buttons follow ChartMode's order: elevation over distance and time, then
                // speed over distance and time.
                ActionButtons(
                    listOf(
                        stringResource(R.string.chart_data_elevation_distance),
                        stringResource(R.string.chart_data_elevation_time),
                        stringResource(R.string.chart_data_speed_distance),
                        stringResource(R.string.chart_data_speed_time),
                    ),
                    ChartMode.entries.indexOf(details.chartData.chartMode).coerceAtLeast(0),
                    true,
                    0f,
                    0,
                    { index -> onChartModeSelected(ChartMode.entries[index]) },
                )
            }
        })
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
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Rebuilt only when the view model changes, so the screen sees stable callbacks.
    val onChartModeSelected = remember(viewModel) { ChartModeSelectedCallback(viewModel) }
    val onSelectedTripPointId = remember(viewModel) { TripPointIdSelectedCallback(viewModel) }
    SegmentDetailsScreen(
        state,
        onChartModeSelected,
        onSelectedTripPointId,
        { navController() },
        viewModel.display,
        onBack,
        modifier,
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
        when (state) {
            is SegmentDetailsContent -> SegmentDetailsContent(
                state.data,
                onChartModeSelected,
                onSelectedTripPointId,
                onGoToPremium,
                display,
                modifier.padding(padding),
            )
            is Error -> Text(state.description, modifier.padding(padding).padding(16.dp))
            else -> LoadingIndicator(modifier.padding(padding).fillMaxSize())
        }
    }
}
