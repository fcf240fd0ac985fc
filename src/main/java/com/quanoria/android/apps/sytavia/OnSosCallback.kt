/*
 * Adapts the view model's onSos into a reusable no-argument function object.
 */
package com.quanoria.android.apps.sytavia

internal class OnSosCallback(
    private val receiver: SytaViaBoatMapViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onSos()
    }
}
