/*
 * Passes a range value on to the view model's setRange, as a function value.
 */
package com.quanoria.android.barometer.paddlespots

private class PaddleSpotsRouteSetRange(
    private val receiver: PaddleSpotsViewModel
) : (Float) -> Unit {
    override fun invoke(range: Float) {
        receiver.setRange(range)
    }
}
