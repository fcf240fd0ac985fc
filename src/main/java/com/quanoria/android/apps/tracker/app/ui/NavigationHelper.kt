package com.quanoria.android.apps.tracker.app.ui

import android.os.Trace
import destinations.SettingsActionLambda
import navigation.ErrorState
import navoptions.buildNavOptions
import trip.ElevationSummary
import state.NavigationState

class NavigationHelper(
    val navController: ErrorState,
    state: NavigationState
) {
    /**
     * Trace sections let the navigation show up in a system trace labelled with the destination.
     */
    fun navigate(destination: SettingsActionLambda, customRoute: String?) {
        Trace.beginSection("Navigation: $destination")
        try {
            when (destination) {
                is ElevationSummary -> {
                    println("========= nav ${destination.routePattern} ${navController.controller.currentEntry()?.destination?.route as String?}")

                    // Only navigate when the destination is not already on top
                    if ((navController.controller.currentEntry()?.destination?.route as String?) != destination.routePattern)
                        // Route pattern comparison stops repeated requests from stacking duplicate
                        // copies of the same screen; a non-null customRoute replaces the default
                        // route.
                        navController.controller.navigate(customRoute ?: destination.route, buildNavOptions {
                            this.buildCoreUiNavOptions()
                        })
                }
                else -> {
                    // All other destinations are navigated to unconditionally, with no nav
                    // options.
                    navController.controller.navigate(customRoute ?: destination.route, null)
                }
            }
        } finally {
            // endSection in finally keeps begin/end balanced even if navigate throws.
            Trace.endSection()
        }
    }
}
