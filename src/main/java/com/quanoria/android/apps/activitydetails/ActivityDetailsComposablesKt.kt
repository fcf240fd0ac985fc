package com.quanoria.android.apps.activitydetails

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.talvaria.ui.TalvaRiaListUI
import mapper.toUiModel
import theme.AppColors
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
        // The loaded trip is exported (the analytics event first).
        onExport = { _, type -> ActivityDetailsActionHandler(viewModel, 0).invoke(type) },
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
 * The trip's sections: header, map (with a route), time span, boat logs (when showLogs), values,
 * photos (when there are any), chart, segments (unless logs show or segments are hidden) and quick
 * rides (when there are any).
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
        // 1. Header: the type icon, the trip's name over its date, and the watch badge of a trip
        // recorded on the watch (ActivityDetailsKt2's ActivityHeader)
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ActivityTypeIcon(false, true, type = details.activityType, modifier = Modifier.size(42.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(details.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, maxLines = 1)
                    Text(
                        details.date,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                    )
                }
                if (details.fromWatch) {
                    Image(painterResource(R.drawable.watch_ico), null, Modifier.size(18.dp), contentScale = ContentScale.Fit)
                }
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
        // The trip's time span on the accent band (ActivityDetailsKt2's ActivityDescription), the
        // accent drawn under its vertical padding of 8 too.
        Row(Modifier.fillMaxWidth().background(AppColors.accent).padding(vertical = 8.dp)) {
            Text(details.timeSpan, color = Color.Black, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
        }

        // 3. Logs
        if (details.showLogs) {
            // A null log list renders as an empty card rather than being skipped; whether the card
            // appears at all depends only on showLogs.
            ActivityLogList(
                logs = details.boatLogs?.map { it.toUiModel(display) } ?: emptyList(),
                onAction = { log -> onLogClick(log.id, details.id) }
            )
        }

        // 4. Values
        SectionCard({
            ComposableGrid(details.cardData.map { item -> @Composable { DataItemTile(item) } }, 2, Modifier.padding(12.dp))
        })

        // 5. Photos
        if (details.photos.isNotEmpty()) {
            SectionCard({
                ActivityTitleBar(stringResource(R.string.photos), {
                    PhotoList(details.photos, Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 8.dp))
                })
            })
        }

        // 6. Chart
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

        // 7. Segments
        if (!details.showLogs && !details.segmentsHidden) {
            SectionCard({
                ActivityTitleBar(stringResource(R.string.segments), {
                    Column(modifier = Modifier.padding(12.dp)) {
                        ComposableGrid(details.segmentsData.map { item -> @Composable { DataItemTile(item) } }, 2)
                        ActionTextButton(stringResource(R.string.see_more), onShowSegments)
                    }
                })
            })
        }

        // 8. Quick rides
        details.quickRidesData?.let { quickRides ->
            RecentActivities(quickRides, onShowQuickRides)
        }

    }
}

@Composable
fun ActivityLogList(
    logs: List<TalvaRiaListUI>,
    onAction: (TalvaRiaListUI) -> Unit,
    modifier: Modifier = Modifier
) {
    SectionCard({
        ActivityDetailsLogContent(logs, onAction, 0).invoke(currentComposer, 0)
    })
}

/**
 * The top bar (back, the export action and, for a trip with segments, the segments action) over
 * the state: loading, the error's text, or the trip's sections; the export sheet over all.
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
    // Remembered without saveable state, so an open export sheet is closed again after a
    // configuration change.
    val exportSheet = remember { mutableStateOf<Any?>(false) }
    val details = (state as? Content)?.data
    Scaffold(
        // The export action (after an interstitial) opens the export sheet; the segments action
        // (after an interstitial) shows only for a trip with segments.
        topBar = { ActivityDetailsMenuLambda(state, onBack, onShowSegments, exportSheet).invoke(currentComposer, 0) }
    ) { padding ->
        Column(modifier = modifier.padding(padding)) {
            when {
                details != null -> ActivityDetailsContent(
                    details = details,
                    display = display,
                    // Each opens its screen after an interstitial.
                    onShowCharts = { ActivityDetailsActionHandler(onShowCharts, 1).invoke(details.id) },
                    onShowSegments = { ActivityDetailsActionHandler(onShowSegments, 2).invoke(details.id) },
                    onShowQuickRides = { ActivityDetailsActionHandler(onShowQuickRides, 3).invoke(details.id) },
                    onShowMap = { ActivityDetailsActionHandler(onShowMap, 4).invoke(details.id) },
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
    ExportPickerSheet(
        visible = exportSheet.value == true,
        onExportSelected = { type -> details?.let { onExport(it.id, type) } },
        onDismiss = { exportSheet.value = false },
    )
}
