/*
 * Launches twelve coroutines in the receiver scope, one for each dot index 0 to 11, and each runs
 * animateWheelDot; floatAnimValues needs at least twelve entries.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.startLoadingWheelAnimations(floatAnimValues: List<Animatable<Float, *>>) {
    // The returned jobs are dropped, so cancelling the scope is what stops the animations.
    0
        .until(12)
        .map {
            launch(CoroutineName("loadingWheel-Coroutine")) {
                animateWheelDot(floatAnimValues, it)
            }
        }
}
