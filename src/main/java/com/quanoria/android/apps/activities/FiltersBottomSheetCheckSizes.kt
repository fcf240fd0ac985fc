/*
 * Runs the opening animation of a sliding panel. It snaps the offset to its current value, makes
 * the content visible, then slides it until the content's bottom meets the view's bottom.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun checkSizes(
    offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    offsetY: MutableFloatState,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    wasInitialDisplay: MutableState<Boolean>,
    animating: MutableState<Boolean>
) {
    // pre-animate to current offsetY
    offsetAnimatable.element.animateTo(Offset(0f, offsetY.floatValue), tween(0, 0))
    alphaVisible.value = true

    // Sizes are read only after this 10 ms pause, so updates made to them in the meantime take
    // effect.
    delay(10)

    val heightDiff = viewSize.value.height - contentSize.value.height
    // For a 2000 px view and 800 px content this gives 1200, which lines up the content's bottom
    // with the view's bottom. Content taller than the view yields a negative offset.
    offsetY.floatValue = heightDiff.toFloat()

    offsetAnimatable.element.animateTo(Offset(0f, offsetY.floatValue), tween(300, 0))
    wasInitialDisplay.value = true
    // animateTo suspends until the slide ends, so both flags change only after it has finished.
    animating.value = false
}
