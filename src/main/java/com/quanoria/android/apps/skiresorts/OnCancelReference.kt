/*
 * Wraps SkiResortsViewModel.onCancel as a no-argument function object; invoke casts the bound
 * receiver and calls onCancel.
 */
package com.quanoria.android.apps.skiresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCancelReference(boundReceiver: Any?) : FunctionReferenceImpl(
    0,
    boundReceiver,
    SkiResortsViewModel::class.java,
    "onCancel",
    "onCancel()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as SkiResortsViewModel).onCancel()
    }
}
