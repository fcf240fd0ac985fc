/*
 * Draws the trip-recording screen in Jetpack Compose and passes user actions to Hilt view models.
 * SytaViaRoute gets the screen's view model and hands its method references to SytaViaScreen. On
 * Android 13 and later it also asks for the notification permission. SytaViaScreen collects the
 * trip, quick-ride and waypoint flows and picks one of three layouts from the trip's display type.
 * In map mode, SytaViaContent keeps its own UI flags for the map-moved state and for the bottom
 * sheets, which the action bar and floating buttons set. TripControls switches between an end-trip
 * button and the paused controls, where discarding first needs a confirmation.
 */
package com.quanoria.android.apps.sytavia

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.t_2 as NavigationState
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import boat.Equipment
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uitrip.ActivityTypeBottomSheet
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.uitrip.activityTypes
import com.quanoria.android.apps.webcam.coredesignsystem.component.CustomLazyColumn
import com.quanoria.android.apps.webcam.coredesignsystem.component.TitledConfirmDialog as DiscardConfirmationDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.telvilor.coreui.R
import display.DisplaySettings
import effects.OnLifecycleEvent
import icons.ChevronRight
import kotlinx.coroutines.flow.StateFlow
import tripdata.TripLabels
import historydata.HistoryData as NavAction
import activitymaps.toLabel
import app.tripdata.DataItemUI
import app.sytavia.ui.SytaViaUI
import app.sytavia.ui.QuickRideUI

/**
 * Shows a fading column of small floating action buttons and a text dialog for naming a new
 * waypoint. The add button calls onGetWaypointPoint before it sets the dialog flag, so the point
 * is requested before the user types a name. The entered text then goes to onWaypoint.
 */
@Composable
fun showNewWaypointDialog(
    visible: Boolean,
    isFollowing: Boolean,
    isRouteShown: Boolean,
    onFollowLocation: () -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    routeNavigator: RouteNavigationCallback,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    var pendingResult by remember { mutableStateOf<ActivityResult?>(null) }
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingResult = result
    }
    // Kept with remember so the flag survives recomposition. It starts false, so the dialog stays
    // hidden until the add button is tapped.
    var showAddWaypointDialog by remember { mutableStateOf(false) }
    // Enter and exit use the same 150 ms fade with LinearOutSlowInEasing, so showing and hiding
    // the buttons take equal time.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(150, easing = LinearOutSlowInEasing)),
        exit = fadeOut(tween(150, easing = LinearOutSlowInEasing)),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SmallFloatingActionButton(onClick = onFollowLocation) {
                // Filled icon while following, outlined otherwise. SytaViaContent passes
                // !isMapMoved, so the icon is filled until the map is marked as moved.
                Icon(
                    if (isFollowing) Icons.Filled.LocationOn else Icons.Outlined.LocationOn,
                    contentDescription = null,
                )
            }
            // The route button is composed only when isRouteShown is true. SytaViaContent always
            // passes true.
            if (isRouteShown) {
                SmallFloatingActionButton(onClick = onRoute) {
                    Icon(Icons.Filled.Place, contentDescription = null)
                }
            }
            SmallFloatingActionButton(onClick = onSos) {
                Icon(Icons.Filled.Warning, contentDescription = null)
            }
            // The point request runs first and the dialog is opened second, both in the same click
            // handler.
            SmallFloatingActionButton(
                onClick = {
                    onGetWaypointPoint()
                    showAddWaypointDialog = true
                },
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        }
    }
    // Composed outside AnimatedVisibility, so its visibility depends only on
    // showAddWaypointDialog. Hiding the buttons therefore doesn't close an open dialog. The last
    // lambda clears the flag.
    TextInputDialog(
        stringResource(R.string.new_waypoint),
        "",
        "",
        stringResource(R.string.add),
        stringResource(R.string.cancel),
        showAddWaypointDialog,
        onWaypoint,
        { showAddWaypointDialog = false },
    )
}

/**
 * Map-mode layout. The action bar and the floating button column sit inside a Scaffold, and the
 * activity-type and GPS-details bottom sheets sit beside it. Sheet visibility and the follow state
 * are local remembered flags, so they reset when this composable leaves composition.
 */
@Composable
fun SytaViaContent(
    data: SytaViaUI,
    pausedState: QuickRideUI?,
    gpsDetails: StateFlow<TripLabels>,
    display: DisplaySettings,
    onSos: () -> Unit,
    onMapMove: () -> Unit,
    onFollowLocation: () -> Unit,
    onRoute: () -> Unit,
    routeNavigator: RouteNavigationCallback,
    onWaypoint: (String) -> Unit,
    onActivityType: (ActivityType) -> Unit,
    onDismiss: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onGetWaypointPoint: () -> Unit,
    onGoToPremium: () -> Unit,
    onStartQuickRide: () -> Unit,
    onStopQuickRide: () -> Unit,
    permissionsHandler: PermissionsHandler,
    modifier: Modifier,
) {
    val maxSpeedDuringTrip = remember { mutableFloatStateOf(0f) }
    val avgSpeedDuringTrip = remember { mutableIntStateOf(0) }
    // Starts false, so the follow button first shows as following. Tapping follow clears it again
    // before the caller's onFollowLocation runs.
    var isMapMoved by remember { mutableStateOf(false) }
    // Set by the action bar's activity row and cleared by the sheet's dismiss lambda.
    var showActivityTypeSheet by remember { mutableStateOf(false) }
    // Set by the action bar's GPS row and cleared by GpsDetailsBottomSheet's dismiss lambda.
    var showGpsDetails by remember { mutableStateOf(false) }

    Scaffold { contentPadding ->
        Column(modifier = modifier.padding(contentPadding)) {
            // The activity and GPS rows only flip local flags here. The SOS row forwards straight
            // to onSos.
            TripActionBar(
                data = data,
                onActivityType = { showActivityTypeSheet = true },
                onSos = onSos,
                onGpsDetails = { showGpsDetails = true },
            )
            // visible is fixed to true, so the button column is always shown in this layout, with
            // the route button included.
            showNewWaypointDialog(
                visible = true,
                isFollowing = !isMapMoved,
                isRouteShown = true,
                onFollowLocation = {
                    isMapMoved = false
                    onFollowLocation()
                },
                onSos = onSos,
                onRoute = onRoute,
                routeNavigator = routeNavigator,
                onWaypoint = onWaypoint,
                onGetWaypointPoint = onGetWaypointPoint,
                modifier = Modifier,
            )
        }
    }

    // Both sheets are composed outside the Scaffold. Each is driven by its own flag and clears
    // that flag through its last lambda. The chosen activity type goes to onActivityType.
    ActivityTypeBottomSheet(
        showActivityTypeSheet,
        activityTypes,
        onActivityType,
        { showActivityTypeSheet = false },
    )
    // gpsDetails is passed as the StateFlow itself rather than a collected value.
    GpsDetailsBottomSheet(
        showGpsDetails,
        gpsDetails,
        { showGpsDetails = false },
    )
}

/**
 * Navigation entry point. It resolves SytaViaViewModel through Hilt by default and binds its
 * handlers as method references or lambdas before delegating to SytaViaScreen with the same view
 * model instance.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SytaViaRoute(
    routeNavigator: RouteNavigationCallback,
    sequential: SequentialAction,
    sheetState: NavAction,
    navState: NavigationState,
    tripFlow: NavAction,
    onSave: NavAction,
    onRoute: RouteNavigationCallback,
    onCancel: NavAction,
    permissionsHandler: PermissionsHandler,
    modifier: Modifier = Modifier,
    viewModel: SytaViaViewModel = hiltViewModel(),
) {
    SytaViaScreen(
        routeNavigator = routeNavigator,
        sequential = sequential,
        sheetState = sheetState,
        navState = navState,
        onGetWaypointPoint = viewModel::onGetWaypointPoint,
        tripFlow = tripFlow,
        onSave = onSave,
        onNmea = { viewModel.onNmea() },
        onShareLocation = { viewModel.onShareLocation() },
        onEquipment = viewModel::onEquipment,
        onRoute = onCancel,
        onSpeedUnitSelected = viewModel::onSpeedUnitSelected,
        permissionsHandler = permissionsHandler,
        modifier = modifier,
        viewModel = viewModel,
    )
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
    // skip the request entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissionState =
            rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        // Keyed on the remembered permission state, so the request is launched when the effect
        // first enters composition. It launches again only if that state object changes.
        LaunchedEffect(notificationPermissionState) {
            notificationPermissionState.launchPermissionRequest()
        }
    }
}

/**
 * Chooses the layout from the trip's display type. Every flow is read with
 * collectAsStateWithLifecycle, which collects only while the lifecycle is at least STARTED.
 */
@Composable
fun SytaViaScreen(
    routeNavigator: RouteNavigationCallback,
    sequential: SequentialAction,
    sheetState: NavAction,
    navState: NavigationState,
    onGetWaypointPoint: () -> Unit,
    tripFlow: NavAction,
    onSave: NavAction,
    onNmea: () -> Unit,
    onShareLocation: () -> Unit,
    onEquipment: (Equipment) -> Unit,
    onRoute: NavAction,
    onSpeedUnitSelected: (SpeedUnit) -> Unit,
    permissionsHandler: PermissionsHandler,
    modifier: Modifier = Modifier,
    viewModel: SytaViaViewModel = hiltViewModel(),
) {
    // The owner and the composition-bound scope are handed to the view model's lifecycle handler.
    // The scope is also used by the boat layout, and it is cancelled when this composable leaves
    // composition.
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    val tripUI = viewModel.tripUI.collectAsStateWithLifecycle()
    val quickRideEntry = viewModel.quickRide.collectAsStateWithLifecycle()
    val waypoints = viewModel.waypoints.collectAsStateWithLifecycle()

    // Evaluated again on each tripUI emission, so a change of displayType swaps the whole layout.
    // Types other than BOAT and MAP fall to the generic Content layout with the waypoint list.
    when (tripUI.value.displayType) {
        TripUIDisplayType.BOAT ->
            Scaffold { contentPadding ->
                BoatTripContent(
                    data = tripUI.value,
                    viewModel = viewModel,
                    sheetState = sheetState,
                    sequential = sequential,
                    scope = scope,
                    tripFlow = tripFlow,
                    onSave = onSave,
                    onNmea = onNmea,
                    onShareLocation = onShareLocation,
                    onEquipment = onEquipment,
                    onSpeedUnitSelected = onSpeedUnitSelected,
                    navState = navState,
                    routeNavigator = routeNavigator,
                    modifier = Modifier.padding(contentPadding),
                )
            }

        TripUIDisplayType.MAP -> {
            // The map's follow / route / SOS actions are the boat map page's view model's.
            val mapViewModel: SytaViaBoatMapViewModel = hiltViewModel()
            // Follow, route, SOS and map-move go to mapViewModel. Waypoints, pause, resume,
            // discard and quick-ride go to the screen's viewModel. The latest quick-ride value is
            // passed as pausedState.
            SytaViaContent(
                data = tripUI.value,
                pausedState = quickRideEntry.value,
                gpsDetails = viewModel.gpsDetailsFlow,
                display = viewModel.display,
                onSos = { mapViewModel.onSos() },
                onMapMove = { mapViewModel.onMapMove() },
                onFollowLocation = { mapViewModel.onFollowLocation() },
                onRoute = { mapViewModel.onRoute() },
                routeNavigator = routeNavigator,
                onWaypoint = viewModel::onWaypoint,
                onActivityType = SytaViaActivityType(viewModel),
                onDismiss = { sequential() },
                onPause = viewModel::onPause,
                onResume = viewModel::onResume,
                onSave = SaveTripAction(sheetState, 1).unit(),
                onDiscard = viewModel::onDiscard,
                onGetWaypointPoint = onGetWaypointPoint,
                onGoToPremium = { navState() },
                onStartQuickRide = viewModel::onStartQuickRide,
                onStopQuickRide = viewModel::onStopQuickRide,
                permissionsHandler = permissionsHandler,
                modifier = modifier,
            )
        }

        else ->
            Scaffold { contentPadding ->
                Content(
                    data = tripUI.value,
                    waypoints = waypoints.value,
                    viewModel = viewModel,
                    sheetState = sheetState,
                    sequential = sequential,
                    onRoute = onRoute,
                    modifier = Modifier.padding(contentPadding),
                )
            }
    }

    // Registered after the when, so lifecycle events reach the view model whichever layout is
    // shown. Every event is forwarded with the owner, the scope and sequential.
    OnLifecycleEvent { _, event ->
        viewModel.onLifecycleEvent(event, lifecycleOwner, scope, sequential)
    }
}

/**
 * Three full-width tappable rows for activity type, GPS details and SOS. The first row's label
 * comes from data.activityType.toLabel, which needs the Android context read just below.
 */
@Composable
fun TripActionBar(
    data: SytaViaUI,
    onActivityType: () -> Unit,
    onSos: () -> Unit,
    onGpsDetails: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxWidth()) {
        ClickableIconCard(
            onClick = { onActivityType() },
            content = {
                Text(text = data.activityType.toLabel(context))
            },
        )
        ClickableIconCard(
            onClick = { onGpsDetails() },
            content = {
                Text(text = stringResource(R.string.gps))
            },
        )
        ClickableIconCard(
            onClick = { onSos() },
            content = {
                Text(text = stringResource(R.string.sos))
            },
        )
    }
}

/**
 * One full-width row with a divider above it, caller content on the left and a chevron on the
 * right. A stack of these cards is separated by the dividers.
 */
@Composable
fun ClickableIconCard(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalDivider()
        // clickable comes before the padding in the chain, so the whole padded row responds to
        // taps, not just the content area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick() })
                .padding(vertical = 12.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the content all the width left after the chevron, which pushes the
            // chevron to the end of the row.
            Box(modifier = modifier.weight(1f)) {
                content()
            }
            // Tinted with the theme's onSurface color, so the chevron follows light and dark
            // schemes.
            Image(
                imageVector = ChevronRight,
                contentDescription = null,
                modifier = modifier.size(22.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}

/**
 * Wraps each DataItemUI in a composable lambda that draws TripItem and passes the list to
 * CustomLazyColumn. The mapping runs again on every recomposition, and an empty list yields an
 * empty list.
 */
@Composable
fun WaypointList(
    data: List<DataItemUI>,
    modifier: Modifier = Modifier,
) {
    CustomLazyColumn(
        data.map { tripItem ->
            @Composable {
                TripItem(tripItem)
            }
        },
        3,
        modifier,
    )
}

/**
 * Any state other than PAUSED or AUTOPAUSED shows a single End trip button. That button calls
 * onPause, not onSave, so save, resume and discard only appear once the state reports a paused
 * state.
 */
@Composable
fun TripControls(
    state: TripState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
) {
    // Controls the discard confirmation. It is remembered, so it survives recomposition but not
    // leaving composition.
    var showDialog by remember {
        mutableStateOf(false)
    }

    if (state != TripState.PAUSED && state != TripState.AUTOPAUSED) {
        // End trip button
        PrimaryButton(
            stringResource(R.string.end_trip),
            { onPause() },
            modifier.padding(vertical = 18.dp),
        )
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Discard
            OutlinedButton(
                onClick = { showDialog = true },
                modifier = Modifier.height(if (isExpanded) 56.dp else 34.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.onSurface,
                ),
            ) {
                Icon(Icons.Outlined.Delete, contentDescription = null)
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrimaryButton(stringResource(R.string.resume), { onResume() })
                PrimaryButton(stringResource(R.string.save), { onSave() })
            }
        }
    }
    // Composed outside the if, so an open confirmation stays up even if the state leaves paused.
    // The first lambda calls onDiscard and then hides the dialog, while the second only hides it.
    DiscardConfirmationDialog(
        stringResource(R.string.delete),
        stringResource(R.string.do_you_want_to_delete),
        showDialog,
        {
            onDiscard()
            showDialog = false
        },
        {
            showDialog = false
        },
    )
}
