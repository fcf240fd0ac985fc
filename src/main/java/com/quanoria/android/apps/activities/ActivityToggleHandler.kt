/*
 * Applies one change to a shared MutableState, chosen by mode. Mode 0 replaces the whole value
 * with the item, and mode 1 sets the date filter. Any other mode adds the item to the filter's
 * activity type list, or removes it if already there. Each branch casts the item and the state
 * value, so a mismatched or null value throws.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import app.filter.DateFilter
import uistate.ActivityFilterState
import uistate.ActivityUiState

class ActivityToggleHandler(
    private val mode: Int,
    private val filterState: MutableState<Any>, // Holds an ActivityUiState in mode 0, an ActivityFilterState otherwise
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                filterState.value = item as ActivityUiState
            }
            1 -> {
                val current = filterState.value as ActivityFilterState
                current.dateFilter = item as DateFilter
                // The same instance whose field was just changed is assigned back, not a copy.
                filterState.value = current
            }
            else -> {
                // Toggles the activity type in the filter's list
                val current = filterState.value as ActivityFilterState
                val types = current.activityTypes
                if (types.contains(item as ActivityType)) {
                    types.remove(item)
                } else {
                    types.add(item)
                }
                filterState.value = current
            }
        }
    }
}
