/*
 * Shows a panel in three steps. It snaps the shared offset to the current offsetY, makes the panel
 * visible, then waits briefly and animates it up by the content's height. When the animation ends
 * it marks the first display as done and clears the animating flag.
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
import app.module.MapSourceFactory
import kotlin.jvm.internal.Ref

internal suspend fun animateSizeCheck(
    offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    offsetY: MutableFloatState,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    wasInitialDisplay: MutableState<Boolean>,
    animating: MutableState<Boolean>
) {
    offsetAnimatable.element.animateTo(
        MapSourceFactory.offsetOf(0f, offsetY.floatValue),
        tween(
            durationMillis = 0
        )
    )
    alphaVisible.value = true

    delay(10)

    // For a view 2000 high with content 600 high this gives 1400, and content taller than the view
    // gives a negative offset.
    offsetY.floatValue = (viewSize.value.height - contentSize.value.height).toFloat()

    offsetAnimatable.element.animateTo(
        MapSourceFactory.offsetOf(0f, offsetY.floatValue),
        tween(
            durationMillis = 300
        )
    )
    wasInitialDisplay.value = true
    animating.value = false
}
