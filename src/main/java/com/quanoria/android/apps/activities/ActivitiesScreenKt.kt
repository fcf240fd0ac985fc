/*
 * Builds the activities screen. ActivitiesRoute collects two flows from ActivitiesViewModel and
 * passes them to ActivitiesStateContent, which shows a loading indicator or the activity list
 * depending on the ActivityContent subtype. ActivitiesListContent lays out the activity cards, a
 * filter button and two bottom sheets. Filter changes, exports and deletions leave the screen only
 * through callbacks that ActivitiesRoute wires back to the ViewModel. Deleting takes two steps:
 * the overflow sheet only records the activity in dialogMessage, and the real onDelete runs once
 * ConfirmDelete is confirmed. Sheet and dialog visibility come from nullable selection state, so
 * setting that state back to null closes them.
 */
package com.quanoria.android.apps.activities

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmDelete
import com.quanoria.android.apps.webcam.coredesignsystem.component.ScreenLoading
import com.telvilor.coreui.R
import effects.OnLifecycleEvent
import app.filter.DateFilterAll as AllTime
import app.format.TemperatureFormatter
import model.ActivityFilterState
import model.ActivityUiState
import theme.ActiveFilterColor

/**
 * Shows a two-column grid in landscape and a single column with top padding otherwise, and builds
 * the ActivityCard rows the same way in both. The unchecked-cast suppression covers passing the
 * typed selection state to AdStateUpdater as MutableState<Any>.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ActivitiesListContent(
    activities: ArrayList<ActivityUiState>,
    filters: ActivityFilterState,
    display: TemperatureFormatter,
    onSetFilters: (ActivityFilterState) -> Unit,
    onGoToDetails: (String) -> Unit,
    onExport: (ExportType, ActivityUiState) -> Unit,
    onDelete: (ActivityUiState) -> Unit,
    onPremium: () -> Unit,
    onWatchAd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept as a MutableState object rather than only a delegate so the same state can be handed to
    // AdStateUpdater; the delegate below reads and writes that same state.
    val selectedState = remember { mutableStateOf<ActivityUiState?>(null) }
    var selectedActivity by selectedState
    var showDialog by remember { mutableStateOf(false) }
    // One overflow callback for every row: the row's activity comes in as its argument.
    val onMore = remember(selectedState) { AdStateUpdater(0, selectedState as MutableState<Any>) }

    Box(modifier = modifier.fillMaxSize()) {
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                // Each card click goes through an AdLoadingHandler built around a lambda that
                // ignores a null String and passes any other String to onGoToDetails.
                items(activities) { activity ->
                    ActivityCard(
                        data = activity,
                        onClick = AdLoadingHandler({ it?.let(onGoToDetails) }, activity, 0),
                        onPremium = onPremium,
                        onWatchAd = onWatchAd,
                        onMore = onMore,
                        modifier = Modifier,
                    )
                }
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 4.dp)) {
                items(activities) { activity ->
                    ActivityCard(
                        data = activity,
                        onClick = AdLoadingHandler({ it?.let(onGoToDetails) }, activity, 0),
                        onPremium = onPremium,
                        onWatchAd = onWatchAd,
                        onMore = onMore,
                        modifier = Modifier,
                    )
                }
            }
        }

        // The filter button is highlighted while the filters differ from the defaults
        FloatingActionButton(
            onClick = { showDialog = true },
            modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp),
            shape = CircleShape,
            containerColor = if (filters.activityTypes.size == TripSummaryLayouts.allActivityTypes.size && filters.timeSpan == AllTime) {
                // The default look applies only when the number of selected types equals the size
                // of the full type list and the span is AllTime. For example, with 5 known types,
                // 5 selected plus AllTime gives the background colours, while 4 selected gives
                // ActiveFilterColor with white content.
                MaterialTheme.colorScheme.background
            } else {
                ActiveFilterColor
            },
            contentColor = if (filters.activityTypes.size == TripSummaryLayouts.allActivityTypes.size && filters.timeSpan == AllTime) {
                MaterialTheme.colorScheme.onBackground
            } else {
                Color.White
            },
        ) {
            Icon(painter = painterResource(R.drawable.ic_filter), contentDescription = null)
        }
    }

    // The sheet opens through the button's showDialog flag and starts from the current filters.
    // Clear sends a new state with a fresh copy of every activity type and AllTime, which the
    // button then shows as default.
    FiltersBottomSheet(
        visible = showDialog,
        default = filters,
        display = display,
        onSet = onSetFilters,
        onClear = { onSetFilters(ActivityFilterState(TripSummaryLayouts.allActivityTypes.toMutableList(), AllTime)) },
        onDismiss = { showDialog = false },
    )

    // Shown while onMore has selected an activity. Export, delete and dismiss all reset the
    // selection to null, and that hides the sheet again.
    MorePickerSheet(
        visible = selectedActivity != null,
        onExport = { format ->
            selectedActivity?.let { onExport(format, it) }
            selectedActivity = null
        },
        onDelete = {
            selectedActivity?.let(onDelete)
            selectedActivity = null
        },
        onDismiss = { selectedActivity = null },
    )
}

/**
 * Collects both ViewModel flows with collectAsStateWithLifecycle, and each callback builds a new
 * handler object every time it runs. Watching an ad throws IllegalArgumentException through
 * requireNotNull when AdvertHelper.adsManager is null.
 */
@Composable
fun ActivitiesRoute(
    onGoToDetails: (String) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ActivitiesViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val tripsState by viewModel.activitiesUiState.collectAsStateWithLifecycle()
    // The ViewModel's tripsState supplies the ActivityFilterState used as filters, and
    // activitiesUiState above supplies the screen content.
    val filterActivitiesUiState by viewModel.tripsState.collectAsStateWithLifecycle()

    ActivitiesStateContent(
        state = tripsState,
        filters = filterActivitiesUiState,
        display = viewModel.display,
        onSetFilters = { ActivitiesSetFiltersHandler(viewModel)(it) },
        onExport = { type, activity -> HandleExportItem(viewModel)(type, activity) },
        onDelete = { ActivitiesActionHandler(viewModel)(it) },
        onGoToDetails = onGoToDetails,
        onPremium = onGoToPremium,
        onWatchAd = { requireNotNull(AdvertHelper.adsManager).requestRewardedAd(null, null, ActivitiesChangeFilterHandler(viewModel)) },
        modifier = modifier,
    )

    // Registers an ActivitiesScreenHandler built from the current lifecycle owner.
    OnLifecycleEvent(ActivitiesScreenHandler(lifecycleOwner))
}

@Composable
fun ActivitiesStateContent(
    state: ActivityContent,
    filters: ActivityFilterState,
    display: TemperatureFormatter,
    onSetFilters: (ActivityFilterState) -> Unit,
    onExport: (ExportType, ActivityUiState) -> Unit,
    onDelete: (ActivityUiState) -> Unit,
    onGoToDetails: (String) -> Unit,
    onPremium: () -> Unit,
    onWatchAd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the activity waiting for delete confirmation. The list's onDelete only sets this
    // value, so nothing is deleted until ConfirmDelete's onConfirm runs.
    var dialogMessage by remember { mutableStateOf<ActivityUiState?>(null) }

    Box(modifier = modifier.fillMaxSize()) {
        // Any ActivityContent other than the loading state or ContentData leaves the box empty.
        when (state) {
            is ActivitiesLoadingState -> ScreenLoading(Modifier.fillMaxSize())
            is ContentData -> ActivitiesListContent(
                @Suppress("UNCHECKED_CAST") (state.activities as ArrayList<ActivityUiState>),
                filters,
                display,
                onSetFilters,
                onGoToDetails,
                onExport,
                { dialogMessage = it },
                onPremium,
                onWatchAd,
                Modifier.fillMaxSize(),
            )

            else -> Unit
        }
    }

    // Visible while dialogMessage is set. The message falls back to an empty string when no
    // activity is pending, and both confirm and dismiss clear the pending activity.
    ConfirmDelete(
        message = dialogMessage?.title ?: "",
        title = stringResource(R.string.do_you_want_to_delete),
        showDialog = dialogMessage != null,
        onConfirm = {
            dialogMessage?.let(onDelete)
            dialogMessage = null
        },
        onDismiss = { dialogMessage = null },
    )
}
