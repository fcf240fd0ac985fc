/*
 * Tells the view model that the SytaVia screen is no longer visible.
 */
package com.quanoria.android.apps.tracker.app.ui

internal class TrackerAppSytaViaNotVisibleLambda(
    private val viewModel: TrackerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onSytaViaNotVisible()
    }
}
