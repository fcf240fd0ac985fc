/*
 * Adapts the view model's onMapMove into a reusable no-argument function object.
 */
package com.quanoria.android.apps.sytavia

internal class OnMapMoveCallback(
    private val receiver: SytaViaBoatMapViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onMapMove()
    }
}
