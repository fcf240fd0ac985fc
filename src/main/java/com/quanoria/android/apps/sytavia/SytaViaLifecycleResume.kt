/*
 * Forwards each call directly to the view model's onResume, with no other work.
 */
package com.quanoria.android.apps.sytavia

internal class SytaViaLifecycleResume(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() = viewModel.onResume()
}
