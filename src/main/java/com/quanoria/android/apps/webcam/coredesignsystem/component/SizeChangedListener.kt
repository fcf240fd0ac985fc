/*
 * Handles a size change by storing the new size in sizeState and then calling
 * ActionButtonComposables.recalculatePosition with the other captured states and callbacks.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Ref.ObjectRef

internal class SizeChangedListener(
    private val sizeState: androidx.compose.runtime.Y_2<Any?>,
    private val coroutineScope: Za.d_2,
    private val offsetState: androidx.compose.runtime.Y_2<Any?>,
    private val positionState: androidx.compose.runtime.Y_2<Any?>,
    private val density: F0.b_2,
    private val flagState: androidx.compose.runtime.Y_2<Any?>,
    private val anchorState: androidx.compose.runtime.Y_2<Any?>,
    private val scrollState: androidx.compose.runtime.V_2,
    private val sizeRef: ObjectRef<*>,
    private val callback: (Any?) -> Any?,
    private val callback2: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _size = (p1 as F0.j_2).a
        sizeState.setValue(F0.j_2(_size))
        // Unlike SizeChangeHandler, this listener writes sizeState but does not pass it on.
        // positionState is third, flagState fills the fifth slot and scrollState the seventh.
        ActionButtonComposables.recalculatePosition(
            offsetState,
            coroutineScope,
            positionState,
            density,
            flagState,
            anchorState,
            scrollState,
            sizeRef,
            callback,
            callback2,
        )
        return Unit
    }
}
