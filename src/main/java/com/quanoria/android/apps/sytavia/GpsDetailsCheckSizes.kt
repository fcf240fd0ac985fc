/*
 * Brings the sheet into view. It first jumps the offset to the stored offsetY with a zero-length
 * tween and shows the sheet, then waits 10 ms. It then slides the sheet over 300 ms to its resting
 * place and marks the first display done and the animation over.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay

private suspend fun checkSizesAnimation(
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    offsetY: MutableFloatState,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    wasInitialDisplay: MutableState<Boolean>,
    animating: MutableState<Boolean>
) {
    offsetAnimatable.animateTo(
        targetValue = Offset(0f, offsetY.floatValue),
        animationSpec = tween(durationMillis = 0)
    )
    alphaVisible.value = true
    delay(10)
    // The resting offset puts the content's bottom at the view's bottom; a view 800 high with
    // content 300 high gives 500.
    offsetY.floatValue = (viewSize.value.height - contentSize.value.height).toFloat()
    offsetAnimatable.animateTo(
        targetValue = Offset(0f, offsetY.floatValue),
        animationSpec = tween(durationMillis = 300)
    )
    wasInitialDisplay.value = true
    animating.value = false
}
