/*
 * Shows loading while requesting the next 50 places, replacing resorts only on a successful
 * response.
 */
package com.quanoria.android.apps.skiresorts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.SuccessResponse

internal suspend fun SkiResortsViewModel.loadNextPlaces() {
    loading.emit(true)
    when (val result = tripRepository.getNextPlaces(50)) {
        is SuccessResponse -> resorts.emit(result.data)
        else -> {
            // keep the current resorts
        }
    }
    // Launched separately on Main, so loading may clear after this function returns.
    viewModelScope.launch(Dispatchers.Main) { loading.emit(false) }
}
