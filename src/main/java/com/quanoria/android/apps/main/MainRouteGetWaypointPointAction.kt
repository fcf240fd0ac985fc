/*
 * Copies the trip handler's latest fix into the view model's session state and prints it to
 * standard output.
 */
package com.quanoria.android.apps.main

// ─── inline callback: onGetWaypointPoint ────────────────────────────────────
internal class MainRouteGetWaypointPointAction(private val viewModel: MainViewModel) {
    fun invoke() {
        viewModel.sessionState = viewModel.tripHandler.latestFix()
        println("========== onGetWaypointPoint ${viewModel.sessionState}")
    }
}
