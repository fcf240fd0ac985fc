/*
 * Wraps SkiResortsViewModel.onClear as a no-argument function object; invoke casts the bound
 * receiver and calls onClear.
 */
package com.quanoria.android.apps.skiresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnClearReference(boundReceiver: Any?) : FunctionReferenceImpl(
    0,
    boundReceiver,
    SkiResortsViewModel::class.java,
    "onClear",
    "onClear()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as SkiResortsViewModel).onClear()
    }
}
