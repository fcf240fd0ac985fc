package com.quanoria.android.apps.uitrip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Suspends until both animations finish. The caller's animating flag is cleared only after the
 * slide-in, so it stays true during the whole sequence.
 */
internal suspend fun checkSizes(
    offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    offsetY: MutableFloatState,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    wasInitialDisplay: MutableState<Boolean>,
    animating: MutableState<Boolean>,
) {
    //Snap View to the current offset
    offsetAnimatable.element.animateTo(Offset(0f, offsetY.floatValue), tween(0))
    //Add Visible Content
    alphaVisible.value = true

    // Gives the newly visible content a short moment before the target offset is computed from the
    // stored view and content sizes.
    delay(10)
    //Move View so that only its content stays inside the layout size
    offsetY.floatValue =
        (viewSize.value.height - contentSize.value.height).toFloat()

    //Slide in View
    offsetAnimatable.element.animateTo(Offset(0f, offsetY.floatValue), tween(300))
    // Both flags are set after the 300 ms slide completes. If the coroutine is cancelled
    // mid-animation, neither is set.
    wasInitialDisplay.value = true
    animating.value = false
}
