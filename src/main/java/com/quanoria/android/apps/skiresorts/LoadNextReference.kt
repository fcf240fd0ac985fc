/*
 * Wraps SkiResortsViewModel.loadNext as a no-argument function object; invoke casts the bound
 * receiver and calls loadNext.
 */
package com.quanoria.android.apps.skiresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadNextReference(boundReceiver: Any?) : FunctionReferenceImpl(
    0,
    boundReceiver,
    SkiResortsViewModel::class.java,
    "loadNext",
    "loadNext()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as SkiResortsViewModel).loadNext()
    }
}
