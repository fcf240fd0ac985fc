/*
 * A function object that runs hide with the sheet's scope, offset, dismiss callback and state
 * holders. ExportPickerSheet passes it as the scrim's onClick, so a tap outside the list slides
 * the sheet away.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

internal class ExportPickerSheetCallback(
    private val scope: CoroutineScope,
    private val offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    private val onDismiss: () -> Unit,
    private val alphaVisible: MutableState<Boolean>,
    private val viewSize: MutableState<IntSize>,
    private val offsetY: MutableFloatState,
) : () -> Unit {
    /**
     * Each call launches its own hide coroutine. Repeated taps start more than one.
     */
    override fun invoke() {
        hide(scope, offsetAnimatable, onDismiss, alphaVisible, viewSize, offsetY)
    }
}
