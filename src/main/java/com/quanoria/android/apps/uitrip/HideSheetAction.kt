/*
 * Packages a hide request as a no-argument function: each call launches a coroutine in the stored
 * scope that hands the captured animation reference, callback and states to hide.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import Za.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Launches the sheet's hide work in [scope]. */
internal class HideSheetAction(
    private val scope: d_2,
    private val jobRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val onHide: () -> Unit,
    private val visibleState: Y_2<Boolean>,
    private val detailState: Y_2<IntSize>,
    private val progressState: V_2,
) : () -> Unit {
    override fun invoke() {
        // Returns once the coroutine is launched, without waiting for hide; repeated calls each
        // start their own coroutine over the same shared holders.
        scope.launch { hide(jobRef, onHide, visibleState, detailState, progressState) }
    }
}
