/*
 * Stores each new non-null list of park resort trails in the view model, so a null list leaves the
 * current trails in place.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.map.ParkResortRouteDataUI

@Composable
fun ParkTrailsEffect(
    parkResortTrails: List<ParkResortRouteDataUI>?,
    viewModel: MapViewModel2
) {
    LaunchedEffect(parkResortTrails) {
        // An empty list is still passed on; only null is skipped.
        parkResortTrails?.let {
            viewModel.viewModelScope.launch {
                viewModel.setParkResortTrails(parkResortTrails)
            }

        }
    }
}
