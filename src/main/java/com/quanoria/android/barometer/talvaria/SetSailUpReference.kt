/*
 * Turns a TalvaRiaViewModel into a (SailType, Boolean) -> Unit forwarding to setSailUp; arity is
 * 2.
 */
package com.quanoria.android.barometer.talvaria

import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::setSailUp
internal class SetSailUpReference(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, TalvaRiaViewModel::class.java, "setSailUp", "setSailUp(Lcom/quanoria/android/apps/tracker/coremodel/boat/SailType;Z)V", 0),
    (SailType, Boolean) -> Unit {
    /**
     * Argument order must match setSailUp: sail type first, then the up flag.
     */
    override fun invoke(type: SailType, isUp: Boolean) {
        (receiver as TalvaRiaViewModel).setSailUp(type, isUp)
    }
}
