package com.quanoria.android.apps.tracker.app.ui

/**
 * Tells the view model that the intro has been shown.
 */
internal class TrackerAppIntroShownLambda(
    private val viewModel: TrackerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.introShown()
    }
}
