package com.quanoria.android.apps.activitydetails

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun checkSizes(
    scope: CoroutineScope,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    offsetY: MutableFloatState,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    wasInitialDisplay: MutableState<Boolean>,
    animating: MutableState<Boolean>,
) {
    scope.launch {
        // Jumps instantly (zero-length tween) to the current offset before the sheet is made
        // visible, so it never flashes at a stale position.
        offsetAnimatable.animateTo(Offset(0.0f, offsetY.floatValue), tween(0))
        alphaVisible.value = true
        // Short pause so the visibility change lands before sizes are read.
        delay(10L)
        // Slide the sheet up so that its content sits at the bottom of the view
        val offset = viewSize.value.height - contentSize.value.height
        // Example: a view 2000 high and content 600 high gives offset 1400.
        offsetY.floatValue = offset.toFloat()
        offsetAnimatable.animateTo(Offset(0.0f, offsetY.floatValue), tween(300))
        // Marked done only after the slide finishes, so a cancelled launch leaves both flags
        // unchanged.
        wasInitialDisplay.value = true
        animating.value = false
    }
}

internal fun hide(
    scope: CoroutineScope,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    onDismiss: () -> Unit,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    offsetY: MutableFloatState,
) {
    scope.launch {
        // Fades first, then moves the sheet one full view height down, fully off-screen.
        alphaVisible.value = false
        offsetY.floatValue = viewSize.value.height.toFloat()
        offsetAnimatable.animateTo(Offset(0.0f, offsetY.floatValue), tween(300))
        // Called only after the 300 ms slide completes, so the caller removes the sheet once it is
        // out of view.
        onDismiss()
    }
}
