/*
 * Snaps the sheet's offset animation to the stored vertical offset with no visible motion, then
 * sends the peek height in pixels to the tracker size callback and, when one is given, to the peek
 * size callback.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

suspend fun checkSheetSizes(
    currentAnimation: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    updateTrackerSheetSize: (Float) -> Unit,
    updateSheetPeekSize: ((Float) -> Unit)?,
    sheetOffset: MutableFloatState,
    density: Density,
    sheetPeekContentSize: MutableState<Int?>,
    trackerSheetHandleSize: MutableState<Int>,
) {
    // Jump to the current offset without a visible animation
    currentAnimation.element.animateTo(Offset(0f, sheetOffset.floatValue), tween(durationMillis = 0))

    // The tracker size is always set to the peek height here, whatever the value of
    // isSheetCollapsed.
    updateTrackerSheetSize(getSheetPeekHeightInPx(density, sheetPeekContentSize, trackerSheetHandleSize))
    // A null updateSheetPeekSize skips this report, and the peek height is computed again rather
    // than reused.
    updateSheetPeekSize?.invoke(getSheetPeekHeightInPx(density, sheetPeekContentSize, trackerSheetHandleSize))
}
