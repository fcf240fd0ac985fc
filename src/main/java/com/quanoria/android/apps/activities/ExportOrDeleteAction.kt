/*
 * Wraps a row's click as a no-argument function whose behaviour is chosen by an integer mode fixed
 * at construction. Modes 0 to 5 pass a fixed export type to the stored callback and then hide
 * using the shared offset, alpha, size and offsetY state. Any other mode runs action first and
 * hides with the callback instead. The first constructor always sets mode 6, and the second takes
 * the mode from its caller.
 */
package com.quanoria.android.apps.activities

import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import scope.CoroutineScopeRef

class ExportOrDeleteAction : () -> Unit {
    /**
     * Modes 0-2 use this package's ExportType and hide, 3-5 use the activitydetails ones, and any
     * other value takes the delete-style path.
     */
    private val mode: Int
    // Either an export callback taking an ExportType (modes 0-5) or a dismiss callback (mode 6)
    private val callback: Function<*>
    private val scope: CoroutineScopeRef
    private val offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>
    private val action: () -> Unit
    private val alphaVisible: MutableState<Boolean>
    private val viewSize: MutableState<IntSize>
    private val offsetY: MutableFloatState

    /**
     * Used for the delete row: action runs on click, and callback, a plain () -> Unit, is the
     * dismiss passed to hide.
     */
    constructor(
        action: () -> Unit,
        scope: CoroutineScopeRef,
        offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
        callback: () -> Unit,
        alphaVisible: MutableState<Boolean>,
        viewSize: MutableState<IntSize>,
        offsetY: MutableFloatState
    ) {
        this.mode = 6
        this.callback = callback
        this.scope = scope
        this.offsetAnimatable = offsetAnimatable
        this.action = action
        this.alphaVisible = alphaVisible
        this.viewSize = viewSize
        this.offsetY = offsetY
    }

    /**
     * Used for export rows, where callback must accept the ExportType that matches mode because
     * invoke casts it without a check.
     */
    constructor(
        callback: Function1<*, *>,
        scope: CoroutineScopeRef,
        offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
        action: () -> Unit,
        alphaVisible: MutableState<Boolean>,
        viewSize: MutableState<IntSize>,
        offsetY: MutableFloatState,
        mode: Int
    ) {
        this.mode = mode
        this.callback = callback
        this.scope = scope
        this.offsetAnimatable = offsetAnimatable
        this.action = action
        this.alphaVisible = alphaVisible
        this.viewSize = viewSize
        this.offsetY = offsetY
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                (callback as (ExportType) -> Unit).invoke(ExportType.KMZ)
                // Launched, so the click handler returns without waiting for hide; the export
                // callback has already run by then.
                scope.launch { hide(offsetAnimatable, action, alphaVisible, viewSize, offsetY) }
            }
            1 -> {
                (callback as (ExportType) -> Unit).invoke(ExportType.GPX)
                scope.launch { hide(offsetAnimatable, action, alphaVisible, viewSize, offsetY) }
            }
            2 -> {
                (callback as (ExportType) -> Unit).invoke(ExportType.KML)
                scope.launch { hide(offsetAnimatable, action, alphaVisible, viewSize, offsetY) }
            }
            3 -> {
                (callback as (com.quanoria.android.apps.activitydetails.ExportType) -> Unit).invoke(
                    com.quanoria.android.apps.activitydetails.ExportType.KMZ
                )
                // This hide takes the scope and the Animatable itself and is called directly, not
                // inside launch.
                com.quanoria.android.apps.activitydetails.hide(scope, offsetAnimatable.element, action, alphaVisible, viewSize, offsetY)
            }
            4 -> {
                (callback as (com.quanoria.android.apps.activitydetails.ExportType) -> Unit).invoke(
                    com.quanoria.android.apps.activitydetails.ExportType.GPX
                )
                com.quanoria.android.apps.activitydetails.hide(scope, offsetAnimatable.element, action, alphaVisible, viewSize, offsetY)
            }

            5 -> {
                (callback as (com.quanoria.android.apps.activitydetails.ExportType) -> Unit).invoke(
                    com.quanoria.android.apps.activitydetails.ExportType.KML
                )
                com.quanoria.android.apps.activitydetails.hide(scope, offsetAnimatable.element, action, alphaVisible, viewSize, offsetY)
            }
            else -> {
                // Action runs synchronously before the hide is launched, and the stored callback
                // is cast back to () -> Unit to match the first constructor.
                action.invoke()
                scope.launch { hide(offsetAnimatable, callback as () -> Unit, alphaVisible, viewSize, offsetY) }
            }
        }
    }

}
