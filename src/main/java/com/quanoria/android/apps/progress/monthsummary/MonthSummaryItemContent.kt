/*
 * Renders the month's activity types as a horizontal lazy row with one icon per list entry.
 * MonthActivityTypes builds a single content object over the list, and the row calls it once for
 * each index from 0 until the list size. For each call, the content object works out from the
 * composer whether the scope and index changed, may skip to the end of its group, and otherwise
 * draws the icon for items[index] inside a replace group.
 */
package com.quanoria.android.apps.progress.monthsummary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.progress.monthsummary.ComposerCalls.ActivityTypeIcon

/**
 * Holds the list and acts as the row's per-item content function; p2 is the item index, and p4
 * carries change flags from the caller.
 */
private class MonthSummaryItemContent(private val items: List<ActivityType>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        var p4_ = p4
        // When the incoming flags leave the scope's state open, the composer is asked whether the
        // scope changed, and the answer is folded into p4_.
        if (p4 and 6 == 0) {
            p4_ = p4_ or if (p3.changed(p1)) 4 else 2
        }
        // The same check is made for the index, so a later pass can tell whether this item's
        // position changed.
        if (p4 and 48 == 0) {
            p4_ = p4_ or if (p3.changed(p2)) 32 else 16
        }
        if (p4_ and 0x93 == 146) {
            val skippingComposer = p3
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // The index comes from items(types.size), so it stays within the list while the list is
        // unchanged.
        val item = items[p2]
        val composer = p3
        composer.startReplaceGroup(-518493161)
        ActivityTypeIcon(
            false,
            false,
            true,
            item,
            Modifier.size(42.dp).padding(end = 8.dp),
            composer,
            24966,
            2
        )
        composer.endReplaceGroup()
    }
}

/** The month's activity types, one icon each (the first commit's item content). */
@Composable
internal fun MonthActivityTypes(types: List<ActivityType>, modifier: Modifier = Modifier) {
    // A single content object serves every index, and each call passes 0 as its incoming flags.
    val item = MonthSummaryItemContent(types)
    LazyRow(modifier) { items(types.size) { item(this, it, currentComposer, 0) } }
}

