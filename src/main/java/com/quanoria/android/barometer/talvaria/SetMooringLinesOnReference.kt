/*
 * Turns a TalvaRiaViewModel into a (Boolean) -> Unit forwarding to setMooringLinesOn; the
 * descriptor's Z marks that Boolean parameter.
 */
package com.quanoria.android.barometer.talvaria

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::setMooringLinesOn
internal class SetMooringLinesOnReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TalvaRiaViewModel::class.java, "setMooringLinesOn", "setMooringLinesOn(Z)V", 0),
    (Boolean) -> Unit {
    /**
     * Forwards true and false alike.
     */
    override fun invoke(mooringLinesOn: Boolean) {
        (receiver as TalvaRiaViewModel).setMooringLinesOn(mooringLinesOn)
    }
}
