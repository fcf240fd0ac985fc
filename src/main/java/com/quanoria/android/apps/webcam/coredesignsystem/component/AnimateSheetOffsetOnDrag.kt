package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * Animates the sheet to its current vertical offset.
 *
 * @param currentAnimation Holds the animatable that drives the sheet offset.
 * @param sheetOffset The current vertical offset of the sheet.
 */
suspend fun animateSheetOffsetOnDrag(
    currentAnimation: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    sheetOffset: MutableFloatState,
) {
    // Only the y component moves; x stays 0. With the default spring a newer call on the same
    // Animatable cancels this one, which then throws cancellation to its caller.
    currentAnimation.element.animateTo(
        targetValue = Offset(0f, sheetOffset.floatValue)
    )
}
