/*
 * Composes one row of a lazy list. invoke fetches the ActivityItem at index and calls ActivityCard
 * with it, a details callback, a more-picker callback, onPremium and onWatchAd. Both callbacks are
 * read from composerImpl.K() and are rebuilt and passed to f0 only under the conditions checked
 * below. The dirty-bit masks are the same as in ActivitiesGridItemRow.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import model.ActivityItem

/**
 * Composes one list row: the activity card for the item at the given index.
 */
class ActivitiesListItemRow(
    private val items: List<Any>,
    private val onGoToDetails: (Any) -> Any?,
    private val onPremium: () -> Unit,
    private val onWatchAd: () -> Unit,
    private val morePickerVisible: Y_2<Any?>
) : Function4<LazyItemScope, Int, i_2, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: i_2,
        changed: Int
    ) {
        // The cast throws ClassCastException unless the composer passed in is an m_2.
        val composerImpl = composer as m_2
        var dirty: Int
        // dirty starts as changed. The itemScope bits (mask 6) are filled only when the caller
        // left them zero, and the index bits (mask 48) are handled the same way below.
        dirty = if (changed and 6 == 0) {
            (if (composerImpl.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composerImpl.d(index)) 32 else 16
        }
        // Skip only when the inputs are unchanged and the composer allows skipping.
        if (dirty and 147 xor 146 != 0 || !composerImpl.B()) {
            // The index must lie within items and point at an ActivityItem, or this line throws.
            val activities = items.get(index) as ActivityItem
            composerImpl.V(-378982235)
            val expandedEntries = onGoToDetails
            // Boolean or evaluates both sides, so both composer calls run on every pass; replacing
            // it with || would skip the second call whenever the first returns true.
            val granted = composerImpl.f(expandedEntries) or composerImpl.h(activities)
            var it: Any? = composerImpl.K()
            // A new GoToDetailsAction replaces the value from K() when granted is true or when
            // that value is h_2.a. Otherwise the earlier action is reused.
            if (granted || it === h_2.a) {
                it = GoToDetailsAction(expandedEntries, activities, 1)
                composerImpl.f0(it)
            }
            // Unchecked cast: it assumes whatever K() returned, or the action just built, is a
            // Function1.
            val totalItems = it as Function1<Any?, Any?>
            // The more-picker callback only depends on the state holder, so it is remembered once.
            it = composerImpl.K()
            if (it === h_2.a) {
                it = MorePickerAction(1, morePickerVisible)
                composerImpl.f0(it)
            }
            ActivityCard(
                activities, totalItems, it as Function1<Any?, Any?>,
                onPremium, onWatchAd, null,
                composerImpl, 384
            )
            composerImpl.p(false)
        } else {
            composerImpl.O()
        }
    }
}
