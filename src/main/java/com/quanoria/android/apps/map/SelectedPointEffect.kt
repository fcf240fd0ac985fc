/*
 * Converts each new selected coordinate pair to a GeoPoint and hands it to the view model.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import mapping.toGeoPoint
import kotlinx.coroutines.launch

@Composable
fun SelectedPointEffect(
    viewModel: MapViewModel2,
    selectedPoint: Pair<Double, Double>?
) {
    LaunchedEffect(selectedPoint) {
        // Null is passed on as well, not skipped.
        val geoPoint = selectedPoint?.toGeoPoint()
        viewModel.viewModelScope.launch {
            viewModel.setSelectedPoint(geoPoint)
        }

    }
}
