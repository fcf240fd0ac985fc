/*
 * Renders one row of the lazy activity type list: it picks the type at the index, reads its
 * visibility and shows an ActivityTypeItem with a remembered click action. The row is skipped when
 * the scope and index are unchanged.
 */
package com.quanoria.android.apps.progress.weeksummary

import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import components.ActivityTypeItem
import weekdata.WeekSummaryData

internal class WeekSummaryItemContent(
    val `$items`: List<ActivityType>,
    val `$data`: WeekSummaryData,
    val `$onActivityTypeClick`: Function1<ActivityType, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(`$this$items`: LazyItemScope, index: Int, `$composer`: Composer, `$changed`: Int) {
        var dirty = `$changed`
        // When bits 6 are unset, the caller gave no change info for the scope, so it is compared
        // here: 4 means changed and 2 means same.
        if ((`$changed` and 6) == 0) {
            dirty = dirty or (if (`$composer`.changed(`$this$items`)) 4 else 2)
        }
        if ((`$changed` and 0x30) == 0) {
            dirty = dirty or (if (`$composer`.changed(index)) 32 else 16)
        }
        // Skips only when the two "same" bits (2 and 16) plus bit 128 are set, totalling 146, and
        // the composer allows skipping.
        if ((dirty and 0x93) == 146 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }

        val activityType = `$items`[index]
        `$composer`.startReplaceGroup(-1662090357)
        // Types missing from the map show as visible.
        val isVisible = `$data`.activityTypes.get(activityType) ?: true

        // Click action is remembered per activity type and callback
        val invalid = `$composer`.changed(activityType.ordinal) or `$composer`.changed(`$onActivityTypeClick`)
        var onClick = `$composer`.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = ActivityTypeClickAction(activityType, `$onActivityTypeClick`)
            `$composer`.updateRememberedValue(onClick)
        }

        val modifier = V_2.g(Modifier, 38.dp)

        ActivityTypeItem(isVisible, activityType, onClick as () -> Unit, modifier, `$composer`, 3072)
        `$composer`.endReplaceGroup()
    }
}
