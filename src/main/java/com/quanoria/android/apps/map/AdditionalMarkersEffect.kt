/*
 * Hands each new non-null marker list to the view model; a null list makes no call.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.map.Marker

@Composable
fun AdditionalMarkersEffect(additionalMarkers: List<Marker>?, viewModel: MapViewModel2) {
    LaunchedEffect(additionalMarkers) {
        additionalMarkers?.let {
            // Running in viewModelScope means a later change of the list does not cancel a call
            // already started.
            viewModel.viewModelScope.launch {
                viewModel.setGenericMarkers(additionalMarkers)
            }

        }
    }
}
