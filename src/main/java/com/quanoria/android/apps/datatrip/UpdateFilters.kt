/*
 * Replaces the current Filters value held in a shared state flow.
 */
package com.quanoria.android.apps.datatrip

import app.filter.Filters
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun updateFilters(
    filtersState: MutableStateFlow<Filters>,
    filters: Filters,
) {
    // Equal values are conflated, so collectors see no update for duplicates.
    filtersState.emit(filters)
}
