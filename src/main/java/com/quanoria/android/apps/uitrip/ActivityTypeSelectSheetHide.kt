/*
 * Slides the sheet down by its full measured height while hiding its content, and calls onDismiss
 * once the 300 ms animation has finished.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

internal suspend fun hide(
    offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    onDismiss: () -> Unit,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    offsetY: MutableFloatState
) {
    //Slide out View below its own height
    alphaVisible.value = false
    offsetY.floatValue = viewSize.value.height.toFloat()
    offsetAnimatable.element.animateTo(Offset(0f, offsetY.floatValue), tween(300))
    // Reached only after animateTo returns, so onDismiss never runs mid-slide; if the coroutine is
    // cancelled during the animation, it is skipped.
    onDismiss()
}
