/*
 * Slides a panel out of view and then dismisses it. It clears the alpha flag, sets offsetY to the
 * full view height and animates the shared offset to that point over 300 ms before calling
 * onDismiss.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.module.MapSourceFactory
import kotlin.jvm.internal.Ref

internal suspend fun animateHide(
    offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    onDismiss: () -> Unit,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    offsetY: MutableFloatState
) {
    alphaVisible.value = false
    offsetY.floatValue = viewSize.value.height.toFloat()
    offsetAnimatable.element.animateTo(
        MapSourceFactory.offsetOf(0f, offsetY.floatValue),
        tween(
            300
        )
    )
    // Reached only after animateTo returns, so an interrupted animation throws before dismissal.
    onDismiss()
}
