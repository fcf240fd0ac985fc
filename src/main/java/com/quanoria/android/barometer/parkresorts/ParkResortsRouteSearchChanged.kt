/*
 * A one-argument function bound to a view model that forwards each search string to
 * onSearchTextChanged. invoke casts the receiver, so it must be a ParkResortsViewModel.
 */
package com.quanoria.android.barometer.parkresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ParkResortsRouteSearchChanged(
    viewModel: Any?,
) : FunctionReferenceImpl(
    1,
    viewModel,
    ParkResortsViewModel::class.java,
    "onSearchTextChanged",
    "onSearchTextChanged(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p0: String) {
        (receiver as ParkResortsViewModel).onSearchTextChanged(p0)
    }
}
