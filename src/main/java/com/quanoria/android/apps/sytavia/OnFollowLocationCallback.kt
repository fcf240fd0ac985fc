/*
 * Adapts the view model's onFollowLocation into a reusable no-argument function object.
 */
package com.quanoria.android.apps.sytavia

internal class OnFollowLocationCallback(
    private val receiver: SytaViaBoatMapViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onFollowLocation()
    }
}
