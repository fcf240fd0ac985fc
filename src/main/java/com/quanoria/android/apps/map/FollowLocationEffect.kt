/*
 * Writes the follow flag into the view model on each change, then starts or resets following the
 * user's location in the view model's scope.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun FollowLocationEffect(viewModel: MapViewModel2, followLocation: Boolean) {
    LaunchedEffect(followLocation) {
        viewModel.followLocation = followLocation
        // Reads back the field just set, so it branches on the new value.
        if (viewModel.followLocation) {
            viewModel.viewModelScope.launch {
                viewModel.setFollowMyLocation()
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.resetFollowMyLocation()
            }
        }
    }
}
