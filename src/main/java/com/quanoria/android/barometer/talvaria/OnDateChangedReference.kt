package com.quanoria.android.barometer.talvaria

import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TalvaRiaViewModel::onDateChanged
internal class OnDateChangedReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TalvaRiaViewModel::class.java, "onDateChanged", "onDateChanged(Ljava/util/Date;)V", 0),
    (Date) -> Unit {
    /**
     * The Date is passed on as the same reference, and the receiver is cast to TalvaRiaViewModel on
     * each call.
     */
    override fun invoke(date: Date) {
        (receiver as TalvaRiaViewModel).onDateChanged(date)
    }
}
