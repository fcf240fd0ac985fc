/*
 * Hands each new non-null radius to the view model in its own scope, so a later radius cannot
 * cancel it; null makes no call.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun MapRadiusEffect(
    radius: MapRadius?,
    viewModel: MapViewModel2
) {
    LaunchedEffect(radius) {
        radius?.let {
            viewModel.viewModelScope.launch {
                viewModel.setMapRadius(radius)
            }
        }
    }
}
