/*
 * Builds the app's main trip screen. MainRoute collects MainViewModel flows into lifecycle-aware
 * state and swaps nulls for defaults. It also owns the dialog flags, and it passes plain values
 * and callbacks down to MainScreenContent, which puts the top bar and the activity type sheet
 * around MainContent. MainContent stacks a map box with overlays above a bottom strip that shows
 * speed in boat mode and altitude otherwise. View model calls raise dialogs only through callbacks
 * that set those flags; confirming a dialog then opens settings, the data source dialog or a new
 * permission request, and lifecycle events go back to the view model.
 */
package com.quanoria.android.apps.main

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import java.io.File
import com.projectoutdoor.coreui.ComposeFileProvider
import files.FileUriHelper
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import account.UserAccountUI
import com.quanoria.android.apps.uitrip.ActivityTypeSelectSheet
import com.quanoria.android.apps.uitrip.activityTypes
import model.ActivityData
import result.SuccessResponse
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.map.TrailMap
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundIconButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInfoDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.TitledConfirmDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.isLargeScreen
import com.quanoria.android.barometer.datasource.DataSourceDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.telvilor.coreui.R
import history.HistoryData
import icons.AppIcons
import trip.MapLayerConfig
import effects.OnLifecycleEvent
import screen.KeepScreenOn
import theme.AccentColor
import ui.summary.AverageAltitudeUI
import ui.summary.CurrentParkResortUI
import ui.summary.SpeedUI

@Composable
fun AltitudeSection(data: AverageAltitudeUI, modifier: Modifier = Modifier) {
    // Null keeps the info dialog hidden. AltitudeInfo's callback sets a string, which both opens
    // the dialog and becomes its body, and dismissing resets it to null, so the empty-string
    // fallback is only passed while the dialog is hidden.
    val altitudeSource = remember { mutableStateOf<String?>(null) }
    Surface(modifier = modifier.fillMaxWidth()) {
        AltitudeInfo(data) { altitudeSource.value = it }
    }
    TextInfoDialog(
        stringResource(R.string.altitude_source),
        altitudeSource.value ?: "",
        altitudeSource.value != null,
        { altitudeSource.value = null }
    )
}

/**
 * The card takes 70% of the width it is given, and alpha 0.7 fades the whole card, text included,
 * so the map shows through. Placement comes entirely from the caller's modifier.
 */
@Composable
fun CurrentParkResortCard(data: CurrentParkResortUI, modifier: Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth(0.7f)
            .alpha(0.7f),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp)
    ) {
        CurrentParkResortInfo(data)
    }
}

/**
 * The map box takes whatever height the bottom section leaves (weight 1f). Its children draw in
 * declaration order, so later ones sit on top: map, speed gauge, weather card, park card, location
 * or action buttons, then the trip button. The gauge and the park card both use TopStart with 8dp
 * padding, so in boat mode with a park resort the card covers the gauge.
 */
@Composable
fun MainContent(
    displayType: TripUIDisplayType,
    isRecording: Boolean,
    isBikeApp: Boolean,
    isFollowingLocation: Boolean,
    altitudeData: AverageAltitudeUI,
    speedData: SpeedUI,
    parkResort: CurrentParkResortUI?,
    boatMode: Boolean,
    mapLayer: MapLayerConfig?,
    permissionsHandler: PermissionsHandler,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    routeCallback: RouteNavigationCallback?,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    onTripButton: () -> Unit,
    onMapMove: () -> Unit,
    onFollowLocation: () -> Unit,
    onGoToPremium: () -> Unit,
    onParkTrailsChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    weatherCard: @Composable BoxScope.() -> Unit = {}
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Clipping keeps the map and its overlays from drawing over the speed or altitude section
        // below the box.
        Box(
            modifier = Modifier
                .weight(1f)
                .clipToBounds()
        ) {
            TrailMap(
                Modifier.clipToBounds(),
                true,
                isFollowingLocation,
                onGoToPremium,
                onMapMove = onMapMove,
                mapLayer = mapLayer,
                showControls = true,
                isBikeApp = isBikeApp,
                onParkTrailsChanged = onParkTrailsChanged
            )
            if (boatMode) {
                // The gauge is BIG on large screens and REGULAR otherwise, the same rule the
                // weather card in MainRoute uses.
                SpeedGauge(
                    Modifier
                        .padding(8.dp)
                        .align(Alignment.TopStart),
                    speedData,
                    if (isLargeScreen()) ViewSize.BIG else ViewSize.REGULAR
                )
            }
            // Called inside the BoxScope so the caller can align the card itself; the default
            // draws nothing.
            weatherCard()
            if (parkResort != null) {
                CurrentParkResortCard(
                    parkResort,
                    Modifier
                        .padding(8.dp)
                        .align(Alignment.TopStart)
                )
            }
            // The full action column shows only while recording and when the display type is not
            // MAP. For example, recording with displayType MAP gets the single location button
            // below, tinted AccentColor while following and dark gray otherwise.
            if (displayType != TripUIDisplayType.MAP && isRecording) {
                MapActionButtons(
                    isFollowingLocation,
                    mapLayer?.f ?: false,
                    onFollowLocation,
                    onSos,
                    onRoute,
                    routeCallback,
                    onWaypoint,
                    onGetWaypointPoint,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(24.dp)
                )
            } else {
                RoundIconButton(
                    AppIcons.MyLocation,
                    { onFollowLocation() },
                    Modifier
                        .padding(24.dp)
                        .size(42.dp)
                        .align(Alignment.BottomEnd),
                    true,
                    if (isFollowingLocation) AccentColor else Color.DarkGray,
                    Color.Black
                )
            }
            // Shown in every state at the bottom center; only its label changes with isRecording.
            StartTripButton(
                isRecording,
                { onTripButton() },
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp)
            )
        }
        // Boat mode shows speed instead of altitude
        if (boatMode) {
            SpeedSection(speedData)
        } else {
            AltitudeSection(altitudeData)
        }
    }
}

/**
 * Gets MainViewModel from Hilt unless one is passed in. Several pieces of state live here rather
 * than in the view model so that the view model can raise them through plain callbacks: dialog
 * flags, the permission launcher and its guard flag.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainRoute(
    permissionsHandler: PermissionsHandler,
    requestLocation: RouteNavigationCallback?,
    onLocationRetrieved: (() -> Unit)?,
    historyData: HistoryData?,
    onShowNavMenu: () -> Unit,
    onEquipmentActionClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    vm: MainViewModel = hiltViewModel()
) {
    KeepScreenOn()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    LocalLifecycleOwner.current.lifecycle
    LocalLifecycleOwner.current.lifecycleScope
    val account = vm.accountFlow.collectAsStateWithLifecycle()
    val displayType = vm.displayTypeFlow.collectAsStateWithLifecycle()
    val isRecording = vm.tripFlow.collectAsStateWithLifecycle()
    val altitudeData = vm.altitudeUi.collectAsStateWithLifecycle()
    val speedData = vm.speedUi.collectAsStateWithLifecycle()
    val boatMode = vm.boatMode.collectAsStateWithLifecycle()
    val mapLayer = vm.mapRouteFlow.collectAsStateWithLifecycle()
    val isFollowingLocation = vm.followLocationUi.collectAsStateWithLifecycle()
    val activityType = vm.activityFlow.collectAsStateWithLifecycle()
    val trip = vm.selectedTrip.collectAsStateWithLifecycle()
    val activeState = vm.activeState.collectAsStateWithLifecycle()
    val parkData = vm.currentParkResortUI.collectAsStateWithLifecycle()
    val locationRequested = remember { mutableStateOf(false) }
    rememberPermissionState("android.permission.ACCESS_FINE_LOCATION")
    val showLocationDeniedPermissionVisible = remember { mutableStateOf(false) }
    val showLocationNotPreciseDialog = remember { mutableStateOf(false) }
    val showBoatActiveDialog = remember { mutableStateOf(false) }
    val showDataSourceDialog = remember { mutableStateOf(false) }
    val isLargeScreen = isLargeScreen()
    // Bike mode is decided by comparing the view model's activityName string with
    // ApplicationType.BIKE.value, not by the collected activity type.
    val isBikeActive = vm.activityName == ApplicationType.BIKE.value
    // The view model chooses the outcome. The three lambdas only raise flags: boat-active first,
    // then location denied, then location not precise, in argument order.
    val onTripButton = {
        vm.onTripButton(
            isLargeScreen,
            context,
            onLocationRetrieved,
            { showBoatActiveDialog.value = true },
            { showLocationDeniedPermissionVisible.value = true },
            { showLocationNotPreciseDialog.value = true }
        )
    }
    // Nulls get defaults here: displayType becomes MAP, activityType becomes HIKING, and the trip
    // flag counts as recording only when it is exactly true. canChangeActivity is false only in
    // boat mode with a non-paddle activity; for example, boatMode true with activityName equal to
    // PADDLE's value still gives true.
    MainScreenContent(
        displayType = displayType.value ?: TripUIDisplayType.MAP,
        canChangeActivity = !boatMode.value || vm.activityName == ApplicationType.PADDLE.value,
        account = account.value,
        isRecording = isRecording.value == true,
        isBikeApp = isBikeActive,
        isFollowingLocation = isFollowingLocation.value,
        altitudeData = altitudeData.value,
        speedData = speedData.value,
        boatMode = boatMode.value,
        mapLayer = mapLayer.value,
        activityType = activityType.value ?: ActivityType.HIKING,
        parkResort = parkData.value,
        permissionsHandler = permissionsHandler,
        onFollowLocation = vm::onFollowLocation,
        onTripButton = onTripButton,
        onSetActivityType = vm::setActivityType,
        onSos = vm::onSos,
        onRoute = vm::onRoute,
        routeCallback = requestLocation,
        onWaypoint = vm::onWaypoint,
        onGetWaypointPoint = vm::onGetWaypointPoint,
        onMapMove = vm::onMapMove,
        onShowUser = { historyData?.invoke() },
        onShowNavMenu = onShowNavMenu,
        onGoToPremium = { onEquipmentActionClick?.invoke() },
        onParkTrailsChanged = vm::onParkTrailsChanged,
        modifier = modifier,
        // The weather at the location (WeatherViewModel), in a card at the map's top end.
        weatherCard = {
            SizedContent.show(
                Modifier.align(Alignment.TopEnd).padding(8.dp).width(IntrinsicSize.Max),
                null,
                if (isLargeScreen) ViewSize.BIG else ViewSize.REGULAR,
                currentComposer,
                0
            )
        }
    )
    // Derived from activeState: the effect reruns on each change and shows the dialog only when
    // the value is exactly false, while null or true hides it. After a dismiss it stays hidden
    // until activeState changes again.
    val gpsOffPermissionVisible = remember { mutableStateOf(false) }
    LaunchedEffect(activeState.value) {
        gpsOffPermissionVisible.value = activeState.value == false
    }
    // Confirming chains straight into the data source dialog by lowering one flag and raising the
    // other; cancelling only closes.
    ConfirmDialog(
        stringResource(R.string.set_data_source_boat_info),
        showBoatActiveDialog.value,
        {
            showBoatActiveDialog.value = false
            showDataSourceDialog.value = true
        },
        { showBoatActiveDialog.value = false }
    )
    DataSourceDialog(
        showDataSourceDialog.value,
        vm.dataSource,
        { showDataSourceDialog.value = false },
        null,
        null
    )
    ConfirmDialog(
        stringResource(R.string.gps_off_info),
        gpsOffPermissionVisible.value,
        {
            gpsOffPermissionVisible.value = false
            // Opens the system location source settings. When the user comes back, the ON_RESUME
            // handler below checks permissions again.
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        },
        { gpsOffPermissionVisible.value = false }
    )
    // Visible while selectedTrip is non-null, and the message starts with the pair's second
    // element. Neither button clears any flag here, so the dialog stays up until selectedTrip
    // emits null.
    TitledConfirmDialog(
        stringResource(R.string.restore_trip),
        "${trip.value?.second}\n\n ${stringResource(R.string.restore_trip_desc)}",
        trip.value != null,
        { vm.restoreTrip(trip.value) },
        { vm.discardTrip() }
    )
    LaunchedEffect(Unit) {
    }
    // Guards the launcher result. Only the two dialogs below set it before launching, and it is
    // reset before vm.onLocationPermissionResult runs. A launch from checkLocationPermission
    // leaves it false, so that result is not forwarded.
    val permissionRequested = remember { mutableStateOf(false) }
    // The contract returns a map of permission to granted, but the callback ignores it and lets
    // the view model re-check with the context.
    val locationPermissionLauncher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) {
        if (permissionRequested.value) {
            permissionRequested.value = false
            vm.onLocationPermissionResult(context)
        }
    }
    ConfirmDialog(
        stringResource(R.string.location_denied),
        showLocationDeniedPermissionVisible.value,
        {
            showLocationDeniedPermissionVisible.value = false
            permissionRequested.value = true
            // Fine and coarse are requested together, since on newer Android versions a fine
            // location request must include coarse for the user to be offered the choice.
            locationPermissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        },
        { showLocationDeniedPermissionVisible.value = false }
    )
    ConfirmDialog(
        stringResource(R.string.location_not_precise),
        showLocationNotPreciseDialog.value,
        {
            showLocationNotPreciseDialog.value = false
            permissionRequested.value = true
            locationPermissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        },
        { showLocationNotPreciseDialog.value = false }
    )
    // Runs on every resume, so coming back from settings or the permission screen re-evaluates
    // access. Denied and imprecise results raise the same flags the trip button uses.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            vm.checkLocationPermission(
                context,
                locationPermissionLauncher,
                { showLocationDeniedPermissionVisible.value = true },
                { showLocationNotPreciseDialog.value = true }
            )
        }
    }
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
    // versions skip the request. The effect is keyed on the permission state, so it asks on first
    // composition, not on every recomposition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        LaunchedEffect(notificationPermission) {
            notificationPermission.launchPermissionRequest()
        }
    }
    // Every lifecycle event goes to the view model together with this composition's scope, so work
    // started there is cancelled when MainRoute leaves composition.
    OnLifecycleEvent { _, event ->
        vm.onLifecycleEvent(event, coroutineScope)
    }
}

/**
 * The top bar comes from TripScaffoldContent and is cast unchecked to a composable lambda, which
 * is why the warning is suppressed. The account reaches the top bar only when it is a
 * SuccessResponse whose data is ActivityData; otherwise null is passed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainScreenContent(
    displayType: TripUIDisplayType,
    canChangeActivity: Boolean,
    account: UserAccountUI?,
    isRecording: Boolean,
    isBikeApp: Boolean,
    isFollowingLocation: Boolean,
    altitudeData: AverageAltitudeUI,
    speedData: SpeedUI,
    boatMode: Boolean,
    mapLayer: MapLayerConfig?,
    activityType: ActivityType,
    parkResort: CurrentParkResortUI?,
    permissionsHandler: PermissionsHandler,
    onFollowLocation: () -> Unit,
    onTripButton: () -> Unit,
    onSetActivityType: (ActivityType) -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    routeCallback: RouteNavigationCallback?,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    onMapMove: () -> Unit,
    onShowUser: () -> Unit,
    onShowNavMenu: () -> Unit,
    onGoToPremium: () -> Unit,
    onParkTrailsChanged: (Boolean) -> Unit,
    modifier: Modifier,
    weatherCard: @Composable BoxScope.() -> Unit = {}
) {
    // Shared by the top bar and the sheet. The top bar receives the MutableState object itself
    // rather than its value, so both read and write the same flag.
    val showActivityDialog = remember { mutableStateOf(false) }
    Scaffold(
        // The menu and the account go through an interstitial first; the activity type's icon opens the sheet below.
        topBar = TripScaffoldContent(
            ((account as? SuccessResponse<*>)?.data as? ActivityData), onShowNavMenu, onShowUser, canChangeActivity,
            showActivityDialog, activityType
        ) as @Composable () -> Unit
    ) { padding ->
        Box(modifier = modifier.padding(padding)) {
            // The Scaffold's padding is applied to the enclosing Box, which keeps the map and the
            // sheet below the top bar.
            MainContent(
                displayType,
                isRecording,
                isBikeApp,
                isFollowingLocation,
                altitudeData,
                speedData,
                parkResort,
                boatMode,
                mapLayer,
                permissionsHandler,
                onSos,
                onRoute,
                routeCallback,
                onWaypoint,
                onGetWaypointPoint,
                onTripButton,
                onMapMove,
                onFollowLocation,
                onGoToPremium,
                onParkTrailsChanged,
                weatherCard = weatherCard
            )
            // The sheet closes itself after a selection as well as on dismiss, so picking an activity type
            // takes one tap.
            ActivityTypeSelectSheet(
                showActivityDialog.value,
                activityTypes,
                onSetActivityType,
                { showActivityDialog.value = false }
            )
        }
    }
}

@Composable
fun MapActionButtons(
    isFollowingLocation: Boolean,
    isRouteActive: Boolean,
    onFollowLocation: () -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    routeCallback: RouteNavigationCallback?,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Holds the pending photo's Uri and File between launch and result, because TakePicture
    // reports only a Boolean and the file path must be recovered afterwards.
    val selectedRoute = remember { mutableStateOf<Pair<Uri, File>?>(null) }
    // The path goes to routeCallback only when the camera reports the image saved and a pending
    // file exists; a cancel or failure calls nothing.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val photo = selectedRoute.value
        if (saved && photo != null) routeCallback?.invoke(photo.second.path)
    }
    val showNewWaypointDialog = remember { mutableStateOf(false) }
    AnimatedVisibility(
        visible = true,
        modifier = modifier,
        enter = fadeIn(tween(150, easing = LinearEasing)),
        exit = fadeOut(tween(150, easing = LinearEasing))
    ) {
        // onCamera creates the file and its Uri and stores the pair before launching, so the
        // result callback finds it. onNewWaypoint asks for the waypoint point before opening the
        // name dialog, so the point is requested when the dialog opens, not when the name is
        // confirmed.
        MapActionColumn(
            onFollowLocation = onFollowLocation,
            isFollowingLocation = isFollowingLocation,
            onRoute = onRoute,
            isRouteActive = isRouteActive,
            onSos = onSos,
            onCamera = {
                val file = ComposeFileProvider.createImageFile(context)
                val uri = FileUriHelper.getUri(context, file.path)
                selectedRoute.value = uri to file
                takePicture.launch(uri)
            },
            onNewWaypoint = {
                onGetWaypointPoint()
                showNewWaypointDialog.value = true
            }
        )
    }
    // Starts with empty texts. Confirming passes the typed name to onWaypoint, and dismissing only
    // lowers the flag.
    TextInputDialog(
        stringResource(R.string.new_waypoint),
        "",
        "",
        stringResource(R.string.add),
        stringResource(R.string.cancel),
        showNewWaypointDialog.value,
        onWaypoint,
        { showNewWaypointDialog.value = false }
    )
}

@Composable
fun SpeedSection(data: SpeedUI, modifier: Modifier = Modifier) {
    Surface(modifier = modifier.fillMaxWidth()) {
        SpeedInfo(data)
    }
}

@Composable
fun StartTripButton(isTripActive: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The click handler is the same in both states. Whether a tap starts a trip or returns to one
    // is decided by the view model's onTripButton, not here.
    PrimaryButton(
        stringResource(if (isTripActive) R.string.back_to_trip else R.string.start_trip),
        onClick,
        modifier
    )
}
