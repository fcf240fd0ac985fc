/*
 * Sends each new route layer config to the view model in the view model's scope, so a later config
 * does not cancel it.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import trip.MapLayerConfig

@Composable
fun MapRouteEffect(mapRoute: MapLayerConfig, viewModel: MapViewModel2) {
    LaunchedEffect(mapRoute) {
        viewModel.viewModelScope.launch {
            viewModel.updateRoute(mapRoute)

        }
    }
}
