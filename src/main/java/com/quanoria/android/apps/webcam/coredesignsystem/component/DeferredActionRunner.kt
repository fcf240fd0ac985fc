/*
 * Defers a position update. When invoked with no arguments, it forwards its twelve captured values
 * to ActionButtonComposables.updatePosition, in the same order on every path, and returns Unit.
 * actionType only decides whether coroutineScope is passed as given or is first cast to Za.d_2,
 * and actionType itself is never forwarded.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Ref.ObjectRef

internal class DeferredActionRunner(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val scrollState: androidx.compose.runtime.V_2,
    private val offsetState: androidx.compose.runtime.Y_2<Any?>,
    private val density: F0.b_2,
    private val positionState: androidx.compose.runtime.Y_2<Any?>,
    private val flagState: androidx.compose.runtime.Y_2<Any?>,
    private val anchorState: androidx.compose.runtime.Y_2<Any?>,
    private val settingsState: androidx.compose.runtime.Y_2<Any?>,
    private val sizeRef: ObjectRef<*>,
    private val callback: (Any?) -> Any?,
    private val sizeRef2: ObjectRef<*>,
    private val callback2: (Any?) -> Any?,
    private val actionType: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            // Values 0 and 1 pass the scope through without a cast.
            0, 1 -> {
                ActionButtonComposables.updatePosition(
                    coroutineScope,
                    scrollState,
                    offsetState,
                    density,
                    positionState,
                    flagState,
                    anchorState,
                    settingsState,
                    sizeRef,
                    callback,
                    sizeRef2,
                    callback2,
                )
            }
            else -> {
                // Every other actionType, negative ones included, lands here. If coroutineScope is
                // not a Za.d_2, the cast throws ClassCastException before updatePosition runs.
                ActionButtonComposables.updatePosition(
                    coroutineScope as Za.d_2,
                    scrollState,
                    offsetState,
                    density,
                    positionState,
                    flagState,
                    anchorState,
                    settingsState,
                    sizeRef,
                    callback,
                    sizeRef2,
                    callback2,
                )
            }
        }
        return Unit
    }
}
