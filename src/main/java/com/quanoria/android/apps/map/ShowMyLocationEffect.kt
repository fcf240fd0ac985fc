/*
 * When the show-location flag becomes true, turns on the location display in the view model and
 * starts collecting location updates.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun ShowMyLocationEffect(viewModel: MapViewModel2, showMyLocation: Boolean) {
    LaunchedEffect(showMyLocation) {
        if (showMyLocation) {
            viewModel.viewModelScope.launch {
                viewModel.setShowMyLocation()
            }
            // Launched separately, so neither call waits for the other; a false flag launches
            // nothing.
            viewModel.viewModelScope.launch {
                viewModel.collectLocationUpdates()
            }
        }
    }
}
