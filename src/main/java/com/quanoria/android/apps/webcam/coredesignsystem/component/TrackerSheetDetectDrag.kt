/*
 * Turns vertical drags on the sheet into offset changes: each drag delta is added to sheetOffset,
 * sets dragTouched, and launches an animation of the shared Animatable toward the new offset. When
 * a drag ends or is cancelled, a coroutine settles the sheet, reporting its peek or expanded
 * height and its expand state according to isSheetCollapsed. The caller's coroutineScope is needed
 * because the gesture callbacks cannot suspend.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only sheetOffset and dragTouched are written here, and isSheetCollapsed is only read when the
 * sheet settles.
 */
suspend fun PointerInputScope.trackerSheetDetectDrag(
    coroutineScope: CoroutineScope,
    sheetOffset: MutableFloatState,
    sheetViewSize: MutableState<Int>,
    density: Density,
    sheetPeekContentSize: MutableState<Int?>,
    trackerSheetHandleSize: MutableState<Int>,
    sheetHideableContentSize: MutableState<Int?>,
    isSheetCollapsed: MutableState<Boolean>,
    currentAnimation: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    updateTrackerSheetSize: (Float) -> Unit,
    scrollState: Ref.ObjectRef<ScrollState>,
    onExpanded: ((Boolean) -> Unit)?,
    dragTouched: MutableState<Boolean>
) {
    detectVerticalDragGestures(
        onDragStart = { },
        onDragEnd = {
            coroutineScope.launch {
                // End and cancel take the same path, so an interrupted drag still reports a size
                // and an expand state.
                settleSheetAfterDragStopped(
                    currentAnimation,
                    updateTrackerSheetSize,
                    scrollState,
                    onExpanded,
                    sheetOffset,
                    isSheetCollapsed,
                    density,
                    sheetPeekContentSize,
                    trackerSheetHandleSize,
                    sheetHideableContentSize,
                    sheetViewSize,
                )
            }
        },
        onDragCancel = {
            coroutineScope.launch {
                settleSheetAfterDragStopped(
                    currentAnimation,
                    updateTrackerSheetSize,
                    scrollState,
                    onExpanded,
                    sheetOffset,
                    isSheetCollapsed,
                    density,
                    sheetPeekContentSize,
                    trackerSheetHandleSize,
                    sheetHideableContentSize,
                    sheetViewSize,
                )
            }
        },
        onVerticalDrag = { _, deltaY: Float ->
            dragTouched.value = true
            sheetOffset.floatValue += deltaY
            coroutineScope.launch {
                // Each delta starts a new animateTo on the same Animatable, and a newer call
                // cancels the running one, so the sheet follows the latest offset.
                animateSheetOffsetOnDrag(currentAnimation, sheetOffset)
            }
        }
    )
}
