/*
 * Handles a back click by popping the navigation back stack, unless there is no current entry or
 * the current route is main_destination.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class TrackerAppBackClickLambda(
    private val navigationHelper: NavigationHelper
) : () -> Unit {

    override fun invoke() {
        val navController: NavHostController = navigationHelper.navController
        if (navController.currentBackStackEntry != null) {
            val navBackStackEntry: NavBackStackEntry? = navController.currentBackStackEntry
            // A destination without a route yields null, which is not equal to main_destination,
            // so the stack is still popped.
            val route = if (navBackStackEntry != null) navBackStackEntry.destination.route else null
            // The main destination is the root, so it is never popped
            if (route != "main_destination") {
                navController.popBackStack()
            }
        }
    }
}
