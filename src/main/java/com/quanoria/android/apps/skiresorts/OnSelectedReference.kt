/*
 * Wraps SkiResortsViewModel.onSelected as a function object taking a SkiResortPlaceUI; invoke
 * casts the bound receiver to the view model and passes the resort on unchanged.
 */
package com.quanoria.android.apps.skiresorts

import com.quanoria.android.apps.skiresorts.model.SkiResortPlaceUI
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSelectedReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    SkiResortsViewModel::class.java,
    "onSelected",
    "onSelected(Lcom/quanoria/android/apps/skiresorts/model/SkiResortPlaceUI;)V",
    0
), (SkiResortPlaceUI) -> Unit {

    override fun invoke(p0: SkiResortPlaceUI) {
        (receiver as SkiResortsViewModel).onSelected(p0)
    }
}
