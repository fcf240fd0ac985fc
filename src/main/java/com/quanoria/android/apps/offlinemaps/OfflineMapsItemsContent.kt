package com.quanoria.android.apps.offlinemaps

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import app.offlinemap.OfflineMapUI

// One row per offline map, each followed by a divider.
internal fun LazyListScope.offlineMapsItems(maps: List<OfflineMapUI>, onSelected: (Long) -> Unit) {
    // Each row gets the same onSelected callback and null as its third argument, and the divider
    // is drawn after every row, including the last.
    items(maps) { mapItem ->
        CacheItemRow(mapItem, onSelected, null)
        HorizontalDivider()
    }
}
