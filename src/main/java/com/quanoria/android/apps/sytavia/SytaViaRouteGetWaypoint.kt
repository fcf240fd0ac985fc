/*
 * Stores the trip handler's latest fix as the view model's tripSession and prints that value to
 * standard output.
 */
package com.quanoria.android.apps.sytavia

internal class SytaViaRouteGetWaypoint(val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.tripSession = viewModel.tripHandler.latestFix()
        println("========== onGetWaypointPoint ${viewModel.tripSession}")
    }
}
