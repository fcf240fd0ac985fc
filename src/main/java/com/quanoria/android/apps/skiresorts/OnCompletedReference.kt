/*
 * Wraps SkiResortsViewModel.onCompleted as a no-argument function object; invoke casts the bound
 * receiver to the view model and calls onCompleted.
 */
package com.quanoria.android.apps.skiresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCompletedReference(boundReceiver: Any?) : FunctionReferenceImpl(
    0,
    boundReceiver,
    SkiResortsViewModel::class.java,
    "onCompleted",
    "onCompleted()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as SkiResortsViewModel).onCompleted()
    }
}
