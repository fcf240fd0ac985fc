/*
 * Turns a TalvaRiaViewModel into a (Boolean) -> Unit forwarding to setEngineOn.
 */
package com.quanoria.android.barometer.talvaria

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::setEngineOn
internal class SetEngineOnReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TalvaRiaViewModel::class.java, "setEngineOn", "setEngineOn(Z)V", 0),
    (Boolean) -> Unit {
    /**
     * Arity 1 above matches this one Boolean parameter.
     */
    override fun invoke(isOn: Boolean) {
        (receiver as TalvaRiaViewModel).setEngineOn(isOn)
    }
}
