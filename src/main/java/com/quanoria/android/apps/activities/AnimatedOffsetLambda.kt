/*
 * Builds an IntOffset on each call from the current value of an Animatable held in a shared
 * reference, keeping x at 0 and ignoring the Density argument.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// Vertical offset that follows the animated value held in the reference.
class AnimatedOffsetLambda(
    val screenHeightPx: Ref.ObjectRef<*>,
    val kind: Int,
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return when (kind) {
            // The animated value is read when the lambda is called, so each call sees the latest
            // value. For example, a y of 12.6 px rounds to 13. An element that is not an
            // Animatable, or a value that is not an Offset, throws ClassCastException.
            0 -> IntOffset(0, ((screenHeightPx.element as Animatable<*, *>).value as Offset).y.roundToInt())
            else -> IntOffset(0, ((screenHeightPx.element as Animatable<*, *>).value as Offset).y.roundToInt())
        }
    }
}
