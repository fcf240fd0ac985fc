package com.quanoria.android.apps.skiresorts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.SuccessResponse

/**
 * Loads the first 50 places; on failure the current list stays.
 */
internal suspend fun SkiResortsViewModel.loadPlaces() {
    loading.emit(true)
    when (val result = tripRepository.getPlaces(50)) {
        is SuccessResponse -> resorts.emit(result.data)
        else -> {
        }
    }
    // loading is reset on the main dispatcher whatever the result.
    viewModelScope.launch(Dispatchers.Main) { loading.emit(false) }
}
