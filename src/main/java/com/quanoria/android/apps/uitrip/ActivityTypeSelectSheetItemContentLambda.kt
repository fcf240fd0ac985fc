/*
 * Renders one row of an activity-type list: an icon and a label for the item at the given index,
 * inside a clickable full-width row. The shared sheet state (offset animatable, offsetY,
 * alphaVisible, viewSize) is passed, together with onSelect, onDismiss and the scope, into an
 * ActivityTypeSelectAction, which serves as the row's click handler. That way a tap works on the
 * same state objects the sheet's hide and size-check functions use.
 */
package com.quanoria.android.apps.uitrip

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import activitymaps.toLabel
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what every row needs, so invoke takes only the item scope and an index; all rows built
 * from one instance share the same state objects.
 */
class ActivityTypeSelectSheetItemContentLambda(
    private val items: List<@JvmSuppressWildcards ActivityType>,
    private val onSelect: (ActivityType) -> Unit,
    private val scope: CoroutineScope,
    private val offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val onDismiss: () -> Unit,
    private val alphaVisible: MutableState<Boolean>,
    private val viewSize: MutableState<IntSize>,
    private val offsetY: MutableFloatState,
    private val context: Context,
) {
    // Row of the lazy list for the activity type at the given index
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items; an index out of range throws IndexOutOfBoundsException.
        val item = items[index]

        // A new action is built each time the row recomposes, and it goes straight to clickable,
        // so its type must fit a () -> Unit click handler.
        val action = ActivityTypeSelectAction(
            onSelect = onSelect,
            item = item,
            scope = scope,
            offsetAnimatable = offsetAnimatable,
            onDismiss = onDismiss,
            alphaVisible = alphaVisible,
            viewSize = viewSize,
            offsetY = offsetY,
        )
        // clickable comes before both paddings, so the whole full-width row, padding included,
        // responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = action)
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is fixed at 42 dp and kept 12 dp from the label by the row's spacedBy
            // arrangement.
            ActivityTypeIcon(
                false,
                true,
                type = item,
                modifier = Modifier.size(
                    42.dp
                )
            )
            // The text comes from toLabel with the stored context, not from the composition.
            Text(
                text = item.toLabel(context),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
            )

        }
    }
}
