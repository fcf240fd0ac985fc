/*
 * Animates the dot at index down to 0 over 100 ms with fast-out-slow-in easing, delayed 40 ms per
 * index so the dots settle one after another.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.FastOutSlowInEasing

internal suspend fun animateWheelDot(floatAnimValues: List<Animatable<Float, *>>, index: Int) {
    // For example, index 3 starts after 120 ms and reaches 0 at 220 ms.
    floatAnimValues[index]
        .animateTo(
            0f,
            TweenSpec(
                durationMillis = 100,
                delay = index * 40,
                easing = FastOutSlowInEasing,
            ),
        )
}
