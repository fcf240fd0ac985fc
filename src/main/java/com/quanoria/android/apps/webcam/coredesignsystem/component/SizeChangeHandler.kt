/*
 * Wraps a size-change callback that stores the reported size in sizeState and then asks
 * ActionButtonComposables.recalculatePosition to recompute from the captured states and callbacks.
 * The two public constructors fix handlerKind to 0 or 1, and because the primary constructor is
 * private no other kind can be created. The kind only decides where sizeState and positionState go
 * in the recalculation call.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Ref.ObjectRef

// Kind 0 passes the updated size state third to the position update, kind 1 passes it fifth.
internal class SizeChangeHandler private constructor(
    private val handlerKind: Int,
    private val sizeState: androidx.compose.runtime.Y_2<Any?>,
    private val coroutineScope: Za.d_2,
    private val offsetState: androidx.compose.runtime.Y_2<Any?>,
    private val density: F0.b_2,
    private val positionState: androidx.compose.runtime.Y_2<Any?>,
    private val anchorState: androidx.compose.runtime.Y_2<Any?>,
    private val flagState: androidx.compose.runtime.V_2,
    private val sizeRef: ObjectRef<*>,
    private val callback: (Any?) -> Any?,
    private val callback2: (Any?) -> Any?,
) : (Any?) -> Any? {
    /**
     * Kind 0 constructor, which takes density before positionState.
     */
    constructor(
        sizeState: androidx.compose.runtime.Y_2<Any?>,
        coroutineScope: Za.d_2,
        offsetState: androidx.compose.runtime.Y_2<Any?>,
        density: F0.b_2,
        positionState: androidx.compose.runtime.Y_2<Any?>,
        anchorState: androidx.compose.runtime.Y_2<Any?>,
        flagState: androidx.compose.runtime.V_2,
        sizeRef: ObjectRef<*>,
        callback: (Any?) -> Any?,
        callback2: (Any?) -> Any?,
    ) : this(
        0,
        sizeState,
        coroutineScope,
        offsetState,
        density,
        positionState,
        anchorState,
        flagState,
        sizeRef,
        callback,
        callback2,
    )

    /**
     * Kind 1 constructor. It differs from the kind 0 one only in taking positionState before
     * density, and those two parameter types keep the overloads apart.
     */
    constructor(
        sizeState: androidx.compose.runtime.Y_2<Any?>,
        coroutineScope: Za.d_2,
        offsetState: androidx.compose.runtime.Y_2<Any?>,
        positionState: androidx.compose.runtime.Y_2<Any?>,
        density: F0.b_2,
        anchorState: androidx.compose.runtime.Y_2<Any?>,
        flagState: androidx.compose.runtime.V_2,
        sizeRef: ObjectRef<*>,
        callback: (Any?) -> Any?,
        callback2: (Any?) -> Any?,
    ) : this(
        1,
        sizeState,
        coroutineScope,
        offsetState,
        density,
        positionState,
        anchorState,
        flagState,
        sizeRef,
        callback,
        callback2,
    )

    override fun invoke(p1: Any?): Any? {
        // The size is taken from the incoming F0.j_2 and wrapped in a new F0.j_2 before it is
        // stored; a null or any other type makes the cast throw.
        val _size = (p1 as F0.j_2).a
        when (handlerKind) {
            0 -> {
                // The size is stored before recalculatePosition runs, so any read of sizeState
                // during that call sees the new value.
                sizeState.setValue(F0.j_2(_size))
                ActionButtonComposables.recalculatePosition(
                    offsetState,
                    coroutineScope,
                    sizeState,
                    density,
                    positionState,
                    anchorState,
                    flagState,
                    sizeRef,
                    callback,
                    callback2,
                )
            }
            else -> {
                sizeState.setValue(F0.j_2(_size))
                // Kind 1 swaps the two states, putting positionState third and sizeState fifth.
                // The other eight arguments stay where kind 0 puts them.
                ActionButtonComposables.recalculatePosition(
                    offsetState,
                    coroutineScope,
                    positionState,
                    density,
                    sizeState,
                    anchorState,
                    flagState,
                    sizeRef,
                    callback,
                    callback2,
                )
            }
        }
        return Unit
    }
}
