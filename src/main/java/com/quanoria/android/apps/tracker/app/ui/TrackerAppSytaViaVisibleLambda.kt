/*
 * Tells the view model that the SytaVia screen has become visible.
 */
package com.quanoria.android.apps.tracker.app.ui

internal class TrackerAppSytaViaVisibleLambda(
    private val viewModel: TrackerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onSytaViaVisible()
    }
}
