/*
 * Closes the sliding panel. The content turns invisible at once, then slides down by the full view
 * height before the caller is notified.
 */
package com.quanoria.android.apps.activities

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
    // hide alpha then animate down
    alphaVisible.value = false
    // Moving to the view's height, for example 2000 px, puts the content's top at the bottom edge,
    // fully out of view.
    offsetY.floatValue = viewSize.value.height.toFloat()
    offsetAnimatable.element.animateTo(Offset(0f, offsetY.floatValue), tween(300, 0))
    // This runs only after the 300 ms slide completes. If the coroutine is cancelled
    // mid-animation, animateTo throws and onDismiss is skipped.
    onDismiss()
}
