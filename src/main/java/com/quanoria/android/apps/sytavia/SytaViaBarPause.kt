/*
 * Forwards each call directly to the view model's onPause, with no other work.
 */
package com.quanoria.android.apps.sytavia

internal class SytaViaBarPause(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() = viewModel.onPause()
}
