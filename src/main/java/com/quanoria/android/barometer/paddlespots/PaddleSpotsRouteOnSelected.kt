package com.quanoria.android.barometer.paddlespots

import com.quanoria.android.barometer.paddlespots.model.RalneNoUI

/**
 * Wraps onSelected as a function value so it can be passed as a (RalneNoUI) -> Unit callback.
 */
private class PaddleSpotsRouteOnSelected(
    private val receiver: PaddleSpotsViewModel
) : (RalneNoUI) -> Unit {
    override fun invoke(spot: RalneNoUI) {
        receiver.onSelected(spot)
    }
}
