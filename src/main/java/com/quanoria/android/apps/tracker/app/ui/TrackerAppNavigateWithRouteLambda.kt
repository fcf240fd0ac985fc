/*
 * Forwards a destination and an optional route string unchanged to the navigation helper, so
 * callers choose the route it receives.
 */
package com.quanoria.android.apps.tracker.app.ui

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

internal class TrackerAppNavigateWithRouteLambda(
    private val navigationHelper: NavigationHelper
) : (NavigationDestination, String?) -> Unit {

    override fun invoke(
        destination: NavigationDestination,
        route: String?
    ) {
        navigationHelper.navigate(destination, route)
    }
}
