package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Share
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.t_2

import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.SectionCard
import com.quanoria.android.apps.webcam.coredesignsystem.component.UpdatingDialog
import com.telvilor.coreui.R

import effects.ScreenEventEffect
import app.format.TemperatureFormatter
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

@Composable
fun ActivityDetailsRoute(
    onBack: () -> Unit,
    onSelect: (ActivityDetailsUI) -> Unit,
    onEdit: (ActivityDetailsUI) -> Unit,
    onDelete: (ActivityDetailsUI) -> Unit,
    onSync: (ActivityDetailsUI) -> Unit,
    settingsCallback: SettingsCallbackAdapter,
    navController: t_2,
    modifier: Modifier = Modifier,
    viewModel: ActivityDetailsViewModel = hiltViewModel<ActivityDetailsViewModel>()
) {
    // Captured during composition so the event handler below uses the lifecycle owner and context
    // of this screen rather than reading composition locals from inside the effect.
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Collect state
    val state by viewModel.state.collectAsStateWithLifecycle()
    val isPro by viewModel.isPro.collectAsStateWithLifecycle()

    // The route maps screen callbacks onto differently named outer callbacks: charts go to
    // onSelect, segments to onEdit, quick rides to onDelete and the map to onSync.
    ActivityDetailsScreen(
        state = state,
        display = viewModel.display,
        onExport = { viewModel.dispatch(ActivityDetailsAction.Export(it)) },
        onShowCharts = { onSelect(it) },
        onShowSegments = { onEdit(it) },
        onShowQuickRides = { onDelete(it) },
        onShowMap = { onSync(it) },
        onLogClick = { settingsCallback.onLogAction(it, state) },
        onBack = onBack,
        onScreenshot = viewModel::onScreenshot,
        onGoToPremium = { openPremium(navController) },
        modifier = modifier
    )

    // The updating dialog's visibility is driven by the isPro flow, not by a dedicated dialog
    // flag; dismissing it dispatches DismissMapUpdating to the view model.
    UpdatingDialog(
        text = stringResource(R.string.map_preview_update),
        visible = isPro,
        onDismiss = { viewModel.dispatch(ActivityDetailsAction.DismissMapUpdating) }
    )

    // Screen events are handled with the current context and lifecycle owner
    ScreenEventEffect { first, second ->
        handleScreenEvent(context, lifecycleOwner, first, second)
    }
}

@Composable
fun ActivityDetailsContent(
    details: ActivityDetailsUI,
    display: TemperatureFormatter,
    onShowCharts: () -> Unit,
    onShowSegments: () -> Unit,
    onShowQuickRides: () -> Unit,
    onShowMap: () -> Unit,
    onScreenshot: (Long, Boolean) -> Unit,
    onLogClick: (LogAction?) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier
) {
    // Padding from the Scaffold arrives through the modifier, and the bottom padding is applied
    // before scrolling so it stays outside the scrollable area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // 1. Activity Map
        ActivityMapSection(details, onShowMap, onScreenshot, onGoToPremium)

        // 2. Logs
        if (details.showLogs) {
            // A null log list renders as an empty card rather than being skipped; whether the card
            // appears at all depends only on showLogs.
            ActivityLogList(
                logs = details.logs ?: emptyList(),
                onAction = onLogClick
            )
        }

        // 3. Details
        ActivityStatsSection(details, display, onShowCharts)

        // 4. Highlights
        if (details.highlights.isNotEmpty()) {
            // Highlights are omitted entirely for an empty list instead of showing an empty
            // section.
            ActivityHighlights(details)
        }

        // 5. Segments
        if (!details.showLogs && !details.segmentsHidden) {
            ActivitySegmentsSection(details, onShowSegments)
        }

        // 6. Recent Activities
        details.recentActivities?.let { recentActivities ->
            RecentActivities(recentActivities, onShowQuickRides)
        }
    }
}

/**
 * Hosts the export sheet outside the Scaffold so it overlays the whole screen; its visibility
 * lives in local remembered state, so it resets when this composable leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityDetailsScreen(
    state: DetailsState,
    display: TemperatureFormatter,
    onExport: (ExportFormat) -> Unit,
    onShowCharts: (ActivityDetailsUI) -> Unit,
    onShowSegments: (ActivityDetailsUI) -> Unit,
    onShowQuickRides: (ActivityDetailsUI) -> Unit,
    onShowMap: (ActivityDetailsUI) -> Unit,
    onLogClick: (LogAction?) -> Unit,
    onBack: () -> Unit,
    onScreenshot: (Long, Boolean) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without saveable state, so an open export sheet is closed again after a
    // configuration change.
    var showExportSheet by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                actions = {
                    IconButton(onClick = { onShowSegments(state.details) }) {
                        Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                    IconButton(onClick = { showExportSheet = true }) {
                        Icon(
                            Icons.Default.Share,
                            contentDescription = stringResource(R.string.export_activity)
                        )
                    }
                }
            )
        }
    ) { padding ->
        val details = state.details
        ActivityDetailsContent(
            details = details,
            display = display,
            onShowCharts = { onShowCharts(details) },
            onShowSegments = { onShowSegments(details) },
            onShowQuickRides = { onShowQuickRides(details) },
            onShowMap = { onShowMap(details) },
            onScreenshot = onScreenshot,
            onLogClick = onLogClick,
            onGoToPremium = onGoToPremium,
            modifier = modifier.padding(padding)
        )
    }
    ExportPickerSheet(
        visible = showExportSheet,
        onExportSelected = { onExport(it) },
        onDismiss = { showExportSheet = false }
    )
}

@Composable
fun ActivityLogList(
    logs: List<UiLogEntry>,
    onAction: (LogAction?) -> Unit,
    modifier: Modifier = Modifier
) {
    SectionCard({
        ActivityDetailsLogContent(logs = logs, onAction = onAction)
    })
}
