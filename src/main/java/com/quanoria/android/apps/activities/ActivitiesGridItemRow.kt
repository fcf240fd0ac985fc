/*
 * Composes one cell of a lazy grid. invoke looks up the ActivityItem at index and passes it to an
 * ActivityCardContent, which is handed to e_2.c, together with onGoToDetails, onPremium, onWatchAd
 * and the shared morePickerVisible holder. The caller's changed bits are merged with the results
 * of two composer calls into dirty, which picks between building the cell and the else branch.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.e_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.f_2
import androidx.compose.runtime.m_2
import model.ActivityItem

/**
 * Composes one grid cell: the activity at the given index inside a padded card.
 */
class ActivitiesGridItemRow(
    private val items: List<Any>,
    private val onGoToDetails: (Any) -> Any?,
    private val onPremium: () -> Unit,
    private val onWatchAd: () -> Unit,
    private val morePickerVisible: Y_2<Any?>
) :
    Function4<LazyGridItemScope, Int, i_2, Int, Unit> {
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: i_2,
        changed: Int
    ) {
        // The cast throws ClassCastException unless the composer passed in is an m_2.
        val composerImpl = composer as m_2
        var dirty = changed
        // Mask 6 (values 2 and 4) covers itemScope and mask 48 (values 16 and 32) covers index;
        // each pair is filled here only when the caller left it at zero.
        if (changed and 6 == 0) {
            dirty = changed or if (composerImpl.f(itemScope)) 4 else 2
        }
        if (changed and 48 == 0) {
            // Worked case: changed 0 with both calls false gives dirty 18, and 18 and 147 is 18,
            // xor 146 is 128, so the body below runs. The else branch is reachable only when 128
            // is already set in changed.
            dirty = dirty or if (composerImpl.d(index)) 32 else 16
        }
        // Skip only when the inputs are unchanged and the composer allows skipping.
        if (dirty and 147 xor 146 != 0 || !composerImpl.B()) {
            // Every index the grid passes must lie within items and point at an ActivityItem, or
            // this line throws.
            val item = items[index] as ActivityItem
            composerImpl.V(-332646364)
            val padding = c_2.m(androidx.compose.ui.Modifier, 16f)
            // ActivityCardContent gets the callbacks and the state holder this object was built
            // with, so every cell composed by this object shares one morePickerVisible.
            e_2.c(
                padding,
                null,
                null,
                null,
                null,
                f_2.b(
                    -862447519,
                    ActivityCardContent(
                        item,
                        onGoToDetails,
                        onPremium,
                        onWatchAd,
                        morePickerVisible
                    ),
                    composerImpl
                ),
                composerImpl,
                196614,
                30
            )
            composerImpl.p(false)
        } else {
            composerImpl.O()
        }
    }
}
