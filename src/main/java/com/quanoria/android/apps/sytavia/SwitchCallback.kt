/*
 * Dispatches a one-argument callback by kind: each instance holds a receiver, and invoking it
 * casts that receiver to the type its kind needs, then acts on the argument.
 */
package com.quanoria.android.apps.sytavia

import action.ActionCallback
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlin.jvm.internal.Ref
import tripui.GpsUI

class SwitchCallback(val receiver: Any, val kind: Int) : D9.k_2 {
    /**
     * A kind with no branch falls to the last one; a receiver or argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> { (receiver as androidx.compose.runtime.Y_2<Any?>).value = p1 as Boolean; Unit }
        3 -> { (receiver as ParcelableSnapshotMutableFloatState).i(p1 as Float); Unit }
        // The argument is ignored here; only the stored callback runs.
        2 -> { (receiver as ActionCallback).invoke(); Unit }
        1 -> {
            val lazyList = p1 as androidx.compose.foundation.lazy.LazyListScope
            val lineData = (receiver as GpsUI)
            val callback = GpsDetailsItemContent(lineData)
            // The composable lambda wraps the GPS data so the lazy list can draw its rows.
            androidx.compose.foundation.lazy.LazyListScope.a(
                lazyList, 9, null,
                androidx.compose.runtime.internal.composableLambdaInstance(-1247837537, true, callback), 6
            )
            Unit
        }
        0 -> {
            val animatable = (receiver as Ref.ObjectRef<*>).element as androidx.compose.animation.core.Animatable<*, *>
            F0.h_2(a.a_2.a(0, F9.a_2.r(n0.b_2.e((animatable.d() as n0.b_2).a))))
        }
        else -> { (receiver as ParcelableSnapshotMutableIntState).i(((p1 as F0.j_2).a and 0xFFFFFFFFL).toInt()); Unit }
    }
}
