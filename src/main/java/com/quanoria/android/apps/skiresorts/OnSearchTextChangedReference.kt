/*
 * Wraps SkiResortsViewModel.onSearchTextChanged as a function object taking one String; invoke
 * casts the bound receiver and passes the text on unchanged.
 */
package com.quanoria.android.apps.skiresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSearchTextChangedReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    SkiResortsViewModel::class.java,
    "onSearchTextChanged",
    "onSearchTextChanged(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as SkiResortsViewModel).onSearchTextChanged(p0)
    }
}
