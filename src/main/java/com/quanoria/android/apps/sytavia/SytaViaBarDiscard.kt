/*
 * Forwards each call directly to the view model's onDiscard, with no other work.
 */
package com.quanoria.android.apps.sytavia

internal class SytaViaBarDiscard(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() = viewModel.onDiscard()
}
