package com.quanoria.android.apps.activitydetails

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.isLargeScreen
import app.format.TemperatureFormatter
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionTextButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComposableGrid
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.apps.webcam.coredesignsystem.component.SectionCard
import com.quanoria.android.apps.webcam.coredesignsystem.component.UpdatingDialog
import com.telvilor.coreui.R
import effects.OnLifecycleEvent
import java.util.UUID
import kotlinx.coroutines.launch
import ui.activity.ActivityDetailsUI

@Composable
fun ActivityTitleBar(title: String, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    // The title and the supplied content are stacked with 12 dp spacing, in addition to the
    // title's own 12 dp padding.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.SemiBold
        )
        content()
    }
}

/**
 * The details of one stored trip. Each section opens its own screen with the trip's id: the chart
 * [onSelect] (charts), the segments [onEdit], the quick rides [onDelete] and the map [onSync]; a boat
 * log opens through [settingsCallback] with (log id, trip id). [navController] logs the screen view
 * each time the screen resumes. A picture of the map taken with its button shows the updating dialog
 * until it is closed.
 */
@Composable
fun ActivityDetailsRoute(
    onBack: () -> Unit,
    onSelect: (UUID) -> Unit,
    onEdit: (UUID) -> Unit,
    onDelete: (UUID) -> Unit,
    onSync: (UUID) -> Unit,
    settingsCallback: SettingsCallbackAdapter,
    navController: t_2,
    modifier: Modifier = Modifier,
    viewModel: ActivityDetailsViewModel = hiltViewModel<ActivityDetailsViewModel>(),
    onGoToPremium: () -> Unit = {}
) {
    val state by viewModel.activityDetailsUiStateStream.collectAsStateWithLifecycle()
    // Raised by a picture of the map taken with its button (the view model's flag), lowered by
    // closing the dialog.
    val updatingPreview by viewModel.exporting.collectAsStateWithLifecycle()
    val onScreenshot = remember(viewModel) { ScreenshotCallback(viewModel) }

    ActivityDetailsScreen(
        state = state,
        display = viewModel.display,
        onExport = { id, type ->
            analytics.AnalyticsTracker.logAction("ActionExportTrips", mapOf(Pair("ExportType", type.name)))
            viewModel.viewModelScope.launch { viewModel.exportTrip(id, type) }
        },
        onShowCharts = onSelect,
        onShowSegments = onEdit,
        onShowQuickRides = onDelete,
        onShowMap = onSync,
        onLogClick = { logId, tripId -> settingsCallback(logId, tripId) },
        onBack = onBack,
        onScreenshot = onScreenshot,
        onGoToPremium = onGoToPremium,
        modifier = modifier
    )

    UpdatingDialog(
        text = stringResource(R.string.map_preview_update),
        visible = updatingPreview,
        onDismiss = { viewModel.viewModelScope.launch { viewModel.dismissInfo() } }
    )

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) navController()
    }
}

/**
 * The trip's sections: map, values, photos, chart, segments, quick rides and boat logs; a section
 * whose data the trip has not is left out.
 */
@Composable
fun ActivityDetailsContent(
    details: ActivityDetailsUI,
    display: TemperatureFormatter,
    onShowCharts: () -> Unit,
    onShowSegments: () -> Unit,
    onShowQuickRides: () -> Unit,
    onShowMap: () -> Unit,
    onLogClick: (UUID, UUID) -> Unit,
    onScreenshot: (Bitmap, Boolean) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier
) {
    // Padding from the Scaffold arrives through the modifier, and the bottom padding is applied
    // before scrolling so it stays outside the scrollable area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // 1. Header
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ActivityTypeIcon(false, true, type = details.activityType, modifier = Modifier.size(42.dp))
            Column {
                Text(details.date, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(details.timeSpan, style = MaterialTheme.typography.bodySmall)
            }
        }

        // 2. Activity map
        if (details.mapRouteData != null) {
            ActivityMapData(
                details,
                onScreenshot,
                onGoToPremium,
                Modifier
                    .fillMaxWidth()
                    .height(if (isLargeScreen() && LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 380.dp else 240.dp)
                    .clipToBounds()
            )
            ActionTextButton(stringResource(R.string.map), onShowMap)
        }

        // 3. Values
        SectionCard({
            ComposableGrid(details.cardData.map { item -> @Composable { DataItemTile(item) } }, 2, Modifier.padding(12.dp))
        })

        // Photos
        if (details.photos.isNotEmpty()) {
            SectionCard({
                ActivityTitleBar(stringResource(R.string.photos), {
                    PhotoList(details.photos, Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 8.dp))
                })
            })
        }

        // 4. Chart
        SectionCard({
            Column(modifier = Modifier.padding(12.dp)) {
                TrackerChart(
                    data = details.chartData,
                    display = display,
                    elevationUnit = details.elevationUnit,
                    distanceUnit = details.distanceUnit,
                    speedUnit = details.speedUnit,
                    additionalDistanceUnit = details.additionalDistanceUnit,
                    additionalSpeedUnit = details.additionalSpeedUnit,
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                )
                ActionTextButton(stringResource(R.string.see_more), onShowCharts)
            }
        })

        // 5. Segments
        if (details.segmentsData.isNotEmpty()) {
            SectionCard({
                ActivityTitleBar(stringResource(R.string.segments), {
                    Column(modifier = Modifier.padding(12.dp)) {
                        ComposableGrid(details.segmentsData.map { item -> @Composable { DataItemTile(item) } }, 2)
                        ActionTextButton(stringResource(R.string.see_more), onShowSegments)
                    }
                })
            })
        }

        // 6. Quick rides
        details.quickRidesData?.let { quickRides ->
            RecentActivities(quickRides, onShowQuickRides)
        }

        // 7. Boat logs
        details.boatLogs?.takeIf { it.isNotEmpty() }?.let { logs ->
            SectionCard({
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    logs.forEach { log ->
                        Text(
                            text = display.formatDateTime(log.date.time) + "  " + log.notes,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onLogClick(log.id, log.tripId) },
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            })
        }
    }
}

/**
 * The top bar (back, the trip's title and the export menu) over the state: loading, the error's
 * text, or the trip's sections.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityDetailsScreen(
    state: DetailsState,
    display: TemperatureFormatter,
    onExport: (UUID, ExportType) -> Unit,
    onShowCharts: (UUID) -> Unit,
    onShowSegments: (UUID) -> Unit,
    onShowQuickRides: (UUID) -> Unit,
    onShowMap: (UUID) -> Unit,
    onLogClick: (UUID, UUID) -> Unit,
    onBack: () -> Unit,
    onScreenshot: (Bitmap, Boolean) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without saveable state, so an open export menu is closed again after a
    // configuration change.
    var showExportMenu by remember { mutableStateOf(false) }
    val details = (state as? Content)?.data
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(details?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                actions = {
                    if (details != null) {
                        IconButton(onClick = { showExportMenu = true }) {
                            Icon(
                                Icons.Default.Share,
                                contentDescription = stringResource(R.string.export_activity)
                            )
                        }
                        DropdownMenu(expanded = showExportMenu, onDismissRequest = { showExportMenu = false }) {
                            listOf(
                                ExportType.GPX to R.string.export_to_gpx,
                                ExportType.KML to R.string.export_to_kml,
                                ExportType.KMZ to R.string.export_to_kmz,
                            ).forEach { (type, label) ->
                                DropdownMenuItem(
                                    text = { Text(stringResource(label)) },
                                    onClick = {
                                        showExportMenu = false
                                        onExport(details.id, type)
                                    },
                                )
                            }
                        }
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = modifier.padding(padding)) {
            when {
                details != null -> ActivityDetailsContent(
                    details = details,
                    display = display,
                    onShowCharts = { onShowCharts(details.id) },
                    onShowSegments = { onShowSegments(details.id) },
                    onShowQuickRides = { onShowQuickRides(details.id) },
                    onShowMap = { onShowMap(details.id) },
                    onLogClick = onLogClick,
                    onScreenshot = onScreenshot,
                    onGoToPremium = onGoToPremium,
                    modifier = Modifier
                )
                state is ErrorState -> Text(state.description, Modifier.padding(16.dp))
                else -> LoadingIndicator(Modifier.fillMaxSize())
            }
        }
    }
}
