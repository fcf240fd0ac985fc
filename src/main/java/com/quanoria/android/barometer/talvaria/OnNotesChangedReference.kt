package com.quanoria.android.barometer.talvaria

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::onNotesChanged
internal class OnNotesChangedReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TalvaRiaViewModel::class.java, "onNotesChanged", "onNotesChanged(Ljava/lang/String;)V", 0),
    (String) -> Unit {
    /**
     * Throws ClassCastException if the receiver passed in is not a TalvaRiaViewModel; the
     * constructor accepts any value.
     */
    override fun invoke(note: String) {
        (receiver as TalvaRiaViewModel).onNotesChanged(note)
    }
}
