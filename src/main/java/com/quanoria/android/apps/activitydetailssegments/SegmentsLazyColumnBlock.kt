/*
 * Adds one lazy-list row per GeoStatusState, picking the row composable by kind. An instance is
 * itself a function of LazyListScope, so it can be passed wherever a lazy column expects its
 * content block. Each row forwards taps through onClick with the row's own item.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.parkresorts.parkResortItem
import segment.GeoStatusState

class SegmentsLazyColumnBlock(
    val items: List<GeoStatusState>,
    val onClick: (GeoStatusState) -> Unit,
    val kind: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Kind 0 draws rows with segmentItem; every other value, negative ones included, uses
        // parkResortItem.
        when (this.kind) {
            0 -> {
                // With a null key, rows are keyed by their position in the list.
                lazyListScope.items(
                    key = null,
                    items = items,
                    contentType = { null },
                    itemContent = { item: GeoStatusState ->
                        segmentItem(item, onClick, Modifier)
                    }
                )
            }

            else -> {
                lazyListScope.items(
                    key = null,
                    items = items,
                    contentType = { null },
                    itemContent = { item: GeoStatusState ->
                        parkResortItem(item, onClick)
                    }
                )
            }
        }
    }

}
