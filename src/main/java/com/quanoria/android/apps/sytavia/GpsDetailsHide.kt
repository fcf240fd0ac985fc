/*
 * Slides the sheet out: it hides the sheet at once, sets offsetY to the full view height so the
 * content sits just below the view, and animates there over 300 ms.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

private suspend fun hideSheet(
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    onDismiss: () -> Unit,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    offsetY: MutableFloatState
) {
    alphaVisible.value = false
    offsetY.floatValue = viewSize.value.height.toFloat()
    offsetAnimatable.animateTo(
        targetValue = Offset(0f, offsetY.floatValue),
        animationSpec = tween(durationMillis = 300)
    )
    // animateTo suspends until the slide ends, so onDismiss runs only after the sheet has finished
    // moving.
    onDismiss.invoke()
}
