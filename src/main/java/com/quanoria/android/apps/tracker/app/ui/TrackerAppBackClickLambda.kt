package com.quanoria.android.apps.tracker.app.ui

import A1.A_2
import A1.F_2

private class TrackerAppBackClickLambda(
    private val navigationHelper: NavigationHelper
) : () -> Unit {

    override fun invoke() {
        val navController: F_2 = navigationHelper.navController
        // Back does nothing when there is no current back stack entry.
        if (navController.b.f() != null) {
            val navBackStackEntry: A_2? = navController.b.f()
            val route = if (navBackStackEntry != null) navBackStackEntry.b.g as String? else null
            // The main destination is the root, so it is never popped
            if (route != "main_destination") {
                navController.a()
            }
        }
    }
}
