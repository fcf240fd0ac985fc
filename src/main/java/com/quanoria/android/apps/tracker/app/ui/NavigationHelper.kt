package com.quanoria.android.apps.tracker.app.ui

import android.os.Trace
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.navigation.ErrorState
import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination
import kotlinx.coroutines.CoroutineScope

class NavigationHelper(
    val navController: NavHostController,
    state: CoroutineScope
) {
    /**
     * Trace sections let the navigation show up in a system trace labelled with the destination
     * (a section name longer than 127 characters throws while tracing is on).
     */
    fun navigate(destination: NavigationDestination, customRoute: String?) {
        Trace.beginSection("Navigation: $destination".take(127))
        try {
            when (destination) {
                is ErrorState -> {
                    println("========= nav ${destination.routePattern} ${navController.currentBackStackEntry?.destination?.route}")

                    // Only navigate when the destination is not already on top
                    if ((navController.currentBackStackEntry?.destination?.route) != destination.routePattern)
                        // Route pattern comparison stops repeated requests from stacking duplicate
                        // copies of the same screen; a non-null customRoute replaces the default
                        // route.
                        navController.navigate(customRoute ?: destination.route, navOptions {
                            // back to the start tab, keeping each tab's state (single top)
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        })
                }
                else -> {
                    // All other destinations are navigated to unconditionally, with no nav
                    // options.
                    navController.navigate(customRoute ?: destination.route, null)
                }
            }
        } finally {
            // endSection in finally keeps begin/end balanced even if navigate throws.
            Trace.endSection()
        }
    }
}
