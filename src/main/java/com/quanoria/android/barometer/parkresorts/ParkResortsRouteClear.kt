/*
 * A no-argument function bound to a view model that calls onClear on it. invoke throws unless the
 * receiver is a ParkResortsViewModel.
 */
package com.quanoria.android.barometer.parkresorts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ParkResortsRouteClear(
    viewModel: Any?,
) : FunctionReferenceImpl(
    0,
    viewModel,
    ParkResortsViewModel::class.java,
    "onClear",
    "onClear()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as ParkResortsViewModel).onClear()
    }
}
