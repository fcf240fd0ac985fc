package com.quanoria.android.apps.skiresorts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import result.SuccessResponse

/**
 * Queries of one or two characters trigger nothing, and collectLatest drops a query that is
 * replaced before this block finishes.
 */
internal suspend fun SkiResortsViewModel.observeSearchQuery() {
    var searchJob: Job? = null
    searchQuery.collectLatest { query ->
        if (query.length >= 3) {
            // A search is skipped while a request is in flight, so typing during a load is ignored
            // until loading returns to false.
            if (!loading.value) {
                loading.value = true
                searchJob = viewModelScope.launch(Dispatchers.IO) {
                    loading.emit(true)
                    when (val result = tripRepository.search(query)) {
                        is SuccessResponse -> {
                            ensureActive()
                            loaded = true
                            resorts.emit(result.data)
                        }

                        else -> {
                        }
                    }
                    // loading is reset whatever the result, so a failed search leaves the previous
                    // list shown.
                    viewModelScope.launch(Dispatchers.Main) { loading.emit(false) }
                }
            }
        } else if (query.isEmpty()) {
            // Re-fetch only when a search is cleared
            searchJob?.cancel()
            loaded = false
            // Clearing the query reloads the first 50 places even while a load runs.
            viewModelScope.launch(Dispatchers.IO) {
                loading.emit(true)
                when (val result = tripRepository.getPlaces(50)) {
                    is SuccessResponse -> resorts.emit(result.data)
                    else -> {
                        // no-op
                    }
                }
                viewModelScope.launch(Dispatchers.Main) { loading.emit(false) }
            }
        }
    }
}
