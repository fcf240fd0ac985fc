/*
 * Bound one-argument callback that forwards each name to onSetName on its receiver, cast to
 * SaveTripViewModel on every call.
 */
package com.quanoria.android.apps.savetrip

import kotlin.jvm.internal.FunctionReferenceImpl

internal class onsetnamefun2(receiver : Any) : FunctionReferenceImpl(1, receiver, SaveTripViewModel::class.java, "onSetName", "onSetName(Ljava/lang/String;)V", 0),
    (String) -> Unit {

    override fun invoke(name: String) {
        (receiver as SaveTripViewModel).onSetName(name)
    }

}
