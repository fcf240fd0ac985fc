/*
 * Draws one lazy-list row: it casts the entry of items at the given index to TripRow and renders
 * it with TripSummary, unless the composer reports nothing changed and can skip.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import model.TripRow

internal class QuickRidesItemContent(
    private val items: List<Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Fills in any bits the caller left unset in changed by asking the composer whether
        // lazyItem or index changed.
        var dirty = changed
        if (changed and 0b110 == 0) {
            dirty = dirty or if (composer.changed(lazyItem)) 0b100 else 0b10
        }
        if (changed and 0b11_0000 == 0) {
            dirty = dirty or if (composer.changed(index)) 0b10_0000 else 0b1_0000
        }
        // Neither the item scope nor the index changed: reuse the previous composition.
        if (dirty and 0b1001_0011 == 0b1001_0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index past the list end or an entry that is not a TripRow throws here.
        val item = items[index] as TripRow
        composer.startReplaceableGroup(-2016319053)
        TripSummary(row = item, modifier = null, composer = composer, changed = 0)
        composer.endReplaceableGroup()
    }
}
