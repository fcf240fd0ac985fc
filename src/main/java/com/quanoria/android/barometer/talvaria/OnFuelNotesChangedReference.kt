/*
 * Adapts a TalvaRiaViewModel to a (String) -> Unit whose calls forward the note to
 * onFuelNotesChanged.
 */
package com.quanoria.android.barometer.talvaria

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::onFuelNotesChanged
internal class OnFuelNotesChangedReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TalvaRiaViewModel::class.java, "onFuelNotesChanged", "onFuelNotesChanged(Ljava/lang/String;)V", 0),
    (String) -> Unit {
    /**
     * Passes the note through unchanged.
     */
    override fun invoke(note: String) {
        (receiver as TalvaRiaViewModel).onFuelNotesChanged(note)
    }
}
