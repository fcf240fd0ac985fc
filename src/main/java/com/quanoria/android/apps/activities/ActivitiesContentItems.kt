/*
 * Lazy grid and lazy list extensions that emit one ActivityItem for each element of the list.
 * Every item gets the same click callbacks and the same shared selection state, so an activity
 * renders the same way in either layout.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import model.ActivityUiState

internal fun LazyGridScope.ActivitiesContentGridItems(
    items: ArrayList<ActivityUiState>,
    onItemClick: (ActivityUiState) -> Unit,
    onMoreClick: () -> Unit,
    onLockedClick: () -> Unit,
    selectedItem: MutableState<ActivityUiState?>,
) {
    // No key is given, so items are tracked by position, and removing one shifts the identity of
    // every later item.
    items(items) { item ->
        ActivityItem(item, onItemClick, onMoreClick, onLockedClick, selectedItem)
    }
}

internal fun LazyListScope.ActivitiesContentItems(
    items: ArrayList<ActivityUiState>,
    onItemClick: (ActivityUiState) -> Unit,
    onMoreClick: () -> Unit,
    onLockedClick: () -> Unit,
    selectedItem: MutableState<ActivityUiState?>,
) {
    items(items) { item ->
        ActivityItem(item, onItemClick, onMoreClick, onLockedClick, selectedItem)
    }
}
