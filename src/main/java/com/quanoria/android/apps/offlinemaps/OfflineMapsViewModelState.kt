package com.quanoria.android.apps.offlinemaps

// Marks only the map with the selected id as selected.
internal fun offlineMapsState(
    currentState: OfflineMapMarker,
    selectedId: Long?,
): OfflineMapMarker =
    if (selectedId != null && currentState is ContentState) {
        val newState = ArrayList(currentState.data.map { it.copy() })
        // Copies of the items are changed and a new state object is returned, so the screen redraws
        // them; every other item is cleared first; with no id match, nothing stays selected.
        newState.forEach { item -> item.isSelected = false }
        newState.firstOrNull { it.id == selectedId }?.let { it.isSelected = true }
        currentState.copy(data = newState)
    } else {
        currentState
    }
