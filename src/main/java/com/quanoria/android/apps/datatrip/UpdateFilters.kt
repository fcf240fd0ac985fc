package com.quanoria.android.apps.datatrip

import app.filter.Filters
import kotlinx.coroutines.flow.Z_2

/**
 * Suspends until the filters value is accepted by filtersState.
 */
private suspend fun updateFilters(
    filtersState: Z_2<Filters>,
    filters: Filters,
) {
    filtersState.emit(filters)
}
