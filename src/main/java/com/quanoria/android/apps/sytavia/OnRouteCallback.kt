/*
 * Adapts the view model's onRoute into a reusable no-argument function object.
 */
package com.quanoria.android.apps.sytavia

internal class OnRouteCallback(
    private val receiver: SytaViaBoatMapViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onRoute()
    }
}
