package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

/**
 * Settle the sheet after a drag operation is complete.
 *
 * Animates the sheet to its current offset, reports the new sheet size and the expand state,
 * and scrolls the content back to the top when the sheet is collapsed.
 */
suspend fun settleSheetAfterDragStopped(
    currentAnimation: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    updateTrackerSheetSize: (Float) -> Unit,
    scrollState: Ref.ObjectRef<ScrollState>,
    onExpanded: ((Boolean) -> Unit)?,
    sheetOffset: MutableFloatState,
    isSheetCollapsed: MutableState<Boolean>,
    density: Density,
    sheetPeekContentSize: MutableState<Int?>,
    trackerSheetHandleSize: MutableState<Int>,
    sheetHideableContentSize: MutableState<Int?>,
    sheetViewSize: MutableState<Int>,
) {
    // Awaited first so the size and expand callbacks fire only after the sheet reaches its offset;
    // if a new drag cancels this animation, the rest of the settle is skipped.
    animateSheetOffsetOnDrag(currentAnimation, sheetOffset)

    // Uses the collapsed flag as it stands now; this function never changes it.
    val height = if (isSheetCollapsed.value) getSheetPeekHeightInPx(
        density,
        sheetPeekContentSize,
        trackerSheetHandleSize
    ) else getSheetExpandedHeightInPx(
        density,
        sheetPeekContentSize,
        trackerSheetHandleSize,
        sheetHideableContentSize,
        sheetViewSize,
    )

    updateTrackerSheetSize(height)

    // If the sheet is collapsed, scroll to the top
    if (isSheetCollapsed.value) {
        // Scrolling by minus the current value brings the content to position 0, e.g. value 340
        // scrolls by -340.
        scrollState.element.scrollBy(-scrollState.element.value.toFloat())
    }

    // Reports expanded as the inverse of collapsed, after the size update and any scroll reset.
    onExpanded?.invoke(!isSheetCollapsed.value)
}
