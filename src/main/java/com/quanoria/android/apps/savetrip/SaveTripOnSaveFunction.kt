/*
 * Bound one-argument callback that passes the trip name to onSave on its receiver, cast to
 * SaveTripViewModel on every call.
 */
package com.quanoria.android.apps.savetrip

import kotlin.jvm.internal.FunctionReferenceImpl

internal class onsavefun2(receiver : Any) : FunctionReferenceImpl(1, receiver, SaveTripViewModel::class.java, "onSave", "onSave(Ljava/lang/String;)V", 0),
    (String) -> Unit {

    override fun invoke(name: String) {
        (receiver as SaveTripViewModel).onSave(name)
    }
}
