/*
 * Passes each new non-null zoom target pair to the view model; null makes no call.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun ZoomOnLocationEffect(
    zoomOnLocation: Pair<Double, Double>?,
    viewModel: MapViewModel2
) {
    LaunchedEffect(zoomOnLocation) {
        zoomOnLocation?.let {
            // The pair goes on unconverted, while SelectedPointEffect turns its pair into a
            // GeoPoint.
            viewModel.viewModelScope.launch {
                viewModel.setZoomOnLocation(zoomOnLocation)
            }

        }
    }
}
