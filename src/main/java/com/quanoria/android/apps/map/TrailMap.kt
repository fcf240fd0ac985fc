/*
 * Composes the general map for live tracking. One view model is shared by the follow-location
 * effect and the map, and the drag callback reaches the map's content through a composition local
 * instead of a parameter.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import trip.MapLayerConfig

/**
 * The map of the map tab, the boat's dashboard and the save screen, under the name their screens call: the general
 * map ([Map]) with the running trip's route ([mapLayer]), the user's position while [permissionGranted], following it
 * while [isFollowingLocation] (FollowLocationEffect), and [onMapMove] on a drag. The tiles come from the map source
 * the map's view model fetches.
 */
@Composable
fun TrailMap(
    modifier: Modifier,
    permissionGranted: Boolean,
    isFollowingLocation: Boolean,
    onGoToPremium: () -> Unit,
    onMapMove: () -> Unit,
    mapLayer: MapLayerConfig?,
    showControls: Boolean,
    @Suppress("UNUSED_PARAMETER") isBikeApp: Boolean,
    @Suppress("UNUSED_PARAMETER") onParkTrailsChanged: (Boolean) -> Unit,
) {
    // The view model is obtained once and handed to both calls below, so the follow effect and the
    // map act on the same instance, scoped to the current ViewModelStoreOwner.
    val viewModel: MapViewModel = hiltViewModel()
    FollowLocationEffect(viewModel, isFollowingLocation)
    // Anything inside Map that reads LocalMapMove receives onMapMove; code outside this provider
    // gets the local's default instead.
    CompositionLocalProvider(LocalMapMove provides onMapMove) {
        Map(
            modifier, false, permissionGranted, onGoToPremium, settings = mapLayer, showUserLocation = permissionGranted,
            followUser = isFollowingLocation, showControls = showControls, viewModel = viewModel,
        )
    }
}
