/*
 * Bound no-argument callback that calls onDelete on its receiver; a receiver that isn't a
 * SaveTripViewModel fails the cast.
 */
package com.quanoria.android.apps.savetrip

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ondeletefun2(receiver : Any) : FunctionReferenceImpl(0, receiver, SaveTripViewModel::class.java, "onDelete", "onDelete()V", 0),
    () -> Unit {

    override fun invoke() {
        (receiver as SaveTripViewModel).onDelete()
    }
}
