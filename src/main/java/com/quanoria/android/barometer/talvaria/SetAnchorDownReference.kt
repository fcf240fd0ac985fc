package com.quanoria.android.barometer.talvaria

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::setAnchorDown
internal class SetAnchorDownReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TalvaRiaViewModel::class.java, "setAnchorDown", "setAnchorDown(Z)V", 0),
    (Boolean) -> Unit {
    /**
     * The receiver cast happens at invocation, so any non-TalvaRiaViewModel receiver fails only
     * when called.
     */
    override fun invoke(anchorDown: Boolean) {
        (receiver as TalvaRiaViewModel).setAnchorDown(anchorDown)
    }
}
