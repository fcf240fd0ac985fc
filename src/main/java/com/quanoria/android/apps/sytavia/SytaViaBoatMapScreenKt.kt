/*
 * Lays out the boat-mode map screen as a full-size column whose single weighted box stacks the
 * trail map, a top row of dials, a floating action bar at the bottom end and a Data button at the
 * bottom start. SytaViaBoatMapScreen reads two state flows from the view model, turns the route
 * pair into a map layer config and hands it, with view-model method references and caller
 * callbacks, to SytaViaBoatMapContent. The content passes the same follow state to both the map
 * and the bar, so the camera follow and the bar's highlight change together. AddWaypointDialog
 * keeps the local UI state: a remembered photo URI and the flag that shows the waypoint name
 * dialog after the add button is pressed.
 */
package com.quanoria.android.apps.sytavia

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sytavia.ui.BoatUI
import boat.Equipment as BiometricData
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.quanoria.android.apps.map.TrailMap
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonStyle
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.telvilor.coreui.R
import trip.MapLayerConfig
import trip.TripWithData
import trip.toMapLayerConfig

/**
 * Ongoing trip screen in boat mode: the map with a row of dials, the floating
 * action bar and a Data button on top.
 */
@Composable
fun SytaViaBoatMapScreen(
    boatData: BoatUI,
    onPreviousScreen: () -> Unit,
    routeNavigator: RouteNavigationCallback?,
    onEquipment: (BiometricData) -> Unit,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    modifier: Modifier,
    vm: SytaViaBoatMapViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so collection pauses while the screen is below STARTED.
    // A null value means there is no route pair, which gives a null layer config below.
    val mapRouteData by vm.mapRouteData.collectAsStateWithLifecycle()
    // The view model's isLoading flow drives the follow state here; the same Boolean reaches both
    // the map camera and the bar's highlighted menu button.
    val isFollowingLocation by vm.isLoading.collectAsStateWithLifecycle()

    // Only plain values, view-model method references and caller callbacks cross into the content,
    // so SytaViaBoatMapContent never touches the view model and can be called with plain values.
    SytaViaBoatMapContent(
        boatData = boatData,
        isFollowingLocation = isFollowingLocation,
        // The running trip's route; the view model's flag (set by the route button) zooms onto it.
        mapLayerConfig = (mapRouteData as Pair<TripWithData, Boolean>?)?.let { (trip, zoomToRoute) -> trip.toMapLayerConfig(zoomToRoute) },
        onMapMove = vm::onMapMove,
        onFollowLocation = vm::onFollowLocation,
        onSos = vm::onSos,
        onRoute = vm::onRoute,
        routeNavigator = routeNavigator,
        onWaypoint = onWaypoint,
        onGetWaypointPoint = onGetWaypointPoint,
        onPreviousPage = onPreviousScreen,
        onEquipment = onEquipment,
        modifier = modifier,
    )
}

/**
 * Every value arrives as a parameter and every user action leaves through a callback; the only
 * state kept below this level is the dialog and photo state inside AddWaypointDialog.
 */
@Composable
fun SytaViaBoatMapContent(
    boatData: BoatUI,
    isFollowingLocation: Boolean,
    mapLayerConfig: MapLayerConfig?,
    onMapMove: () -> Unit,
    onFollowLocation: () -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    routeNavigator: RouteNavigationCallback?,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    onPreviousPage: () -> Unit,
    onEquipment: (BiometricData) -> Unit,
    modifier: Modifier,
) {
    // Orientation is read from the current configuration, so the dial row's side padding
    // recomposes when the device rotates.
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation

    // fillMaxSize on the caller's modifier gives the column the whole screen, and with one child,
    // weight(1f) hands all of that height to the Box.
    Column(modifier = modifier.fillMaxSize()) {
        // clipToBounds keeps the map inside the box, and the children that follow draw in order,
        // so the dials, bar and Data button sit above the map.
        Box(modifier = Modifier.weight(1f).clipToBounds()) {
            // Permission is passed as granted and the map's own controls are off, because this
            // screen draws its own bar on top; the camera follows the boat while the follow state
            // (the follow button's) is on.
            TrailMap(
                modifier = Modifier
                    .clipToBounds(),
                permissionGranted = true,
                isFollowingLocation = isFollowingLocation,
                onGoToPremium = {},
                onMapMove = onMapMove,
                mapLayer = mapLayerConfig,
                showControls = false,
                isBikeApp = false,
                onParkTrailsChanged = {},
            )

            // Side padding is 64 dp in landscape and 24 dp otherwise, e.g. on a rotated phone the
            // first dial starts 64 dp from the left edge, with 16 dp above and below.
            LazyRow(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(horizontal = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 64.dp else 24.dp)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.Start,
            ) {
                // A single item holds the whole dial view, so the row scrolls horizontally only
                // when AugmentedDialsView is wider than the padded width.
                item {
                    // Equipment taps inside the dials go straight out through onEquipment to the
                    // caller.
                    AugmentedDialsView(
                        boatData = boatData,
                        onEquipment = onEquipment,
                    )
                }
            }

            // A null layer config counts as no zoom onto the route.
            val zoomToRoute = mapLayerConfig?.f ?: false

            // The follow state (the follow button's) goes in as isFollowingLocation and the layer's
            // zoom-to-route flag (f, set by the route button) as showMapRoute, so the bar marks the
            // route as active while the map zooms onto it.
            AddWaypointDialog(

                isFollowingLocation = isFollowingLocation,

                showMapRoute = zoomToRoute,

                onFollowLocation = onFollowLocation,

                onSos = onSos,

                onRoute = onRoute,

                routeNavigator = routeNavigator,

                onWaypoint = onWaypoint,

                onGetWaypointPoint = onGetWaypointPoint,

                modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp),

            )


            // Labelled with the data string, it leaves the map through onPreviousPage; its style
            // follows the system theme, white on dark and black on light.
            ActionButton(
                text = stringResource(R.string.data),
                onClick = onPreviousPage,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 32.dp),
                style = if (isSystemInDarkTheme()) ButtonStyle.WHITE else ButtonStyle.BLACK,
            )
        }
    }
}


/**
 * Draws the floating action bar and the waypoint name dialog: the menu button calls
 * onFollowLocation and is highlighted while isFollowingLocation is true, and the route button
 * calls onRoute and is marked while showMapRoute is true.
 */
@Composable
fun AddWaypointDialog(
    isFollowingLocation: Boolean,
    showMapRoute: Boolean,
    onFollowLocation: () -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    routeNavigator: RouteNavigationCallback?,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Kept in remember so the URI survives recomposition for the result callback below, which
    // hands it on only when the capture succeeded and a URI is set.
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    // Hands a taken photo over to the route navigator
    rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) photoUri.value?.let { routeNavigator?.invoke(it.toString()) }
    }

    // Starts hidden; the add button sets it to true, and both confirm and dismiss set it back, so
    // the dialog closes after either answer.
    val showDialog = remember { mutableStateOf(false) }


    val showBar = true

    // Floating bar with animation
    AnimatedVisibility(
        visible = showBar,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(150, easing = LinearOutSlowInEasing)),
        exit = fadeOut(animationSpec = tween(150, easing = LinearOutSlowInEasing))
    ) {


        // When routeNavigator is null, the camera button gets a callback built here whose lambda
        // ignores both arguments and returns null. The add button calls onGetWaypointPoint first
        // and only then opens the name dialog, so the point is requested before a name is typed.
        SytaViaActionBar(

            onMenuClick = onFollowLocation,

            isMenuCurrentlyHighlighted = isFollowingLocation,

            onRouteClick = onRoute,

            isCurrentlyRoute = showMapRoute,

            onSosClick = onSos,

            onCameraClick = routeNavigator ?: RouteNavigationCallback(6) { _, _ -> null },

            onAddClick = { onGetWaypointPoint(); showDialog.value = true },

        )(this, currentComposer, 0)

    }

    // The field starts empty each time it opens. Confirming passes the typed text to onWaypoint
    // before hiding, e.g. typing Harbour sends Harbour once and then closes the dialog.
    TextInputDialog(
        title = stringResource(R.string.new_waypoint),
        value = "",
        placeholder = "",
        confirmText = stringResource(R.string.add),
        dismissText = stringResource(R.string.cancel),
        isVisible = showDialog.value,



        onConfirm = { onWaypoint(it); showDialog.value = false },

        onDismiss = {

            showDialog.value = false

        }

    )


}
