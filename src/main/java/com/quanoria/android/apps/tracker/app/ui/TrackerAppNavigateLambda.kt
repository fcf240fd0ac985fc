/*
 * Navigates to the given destination through the shared navigation helper, passing a null route
 * argument.
 */
package com.quanoria.android.apps.tracker.app.ui

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

internal class TrackerAppNavigateLambda(
    private val navigationHelper: NavigationHelper
) : (NavigationDestination) -> Unit {

    override fun invoke(destination: NavigationDestination) {
        navigationHelper.navigate(destination, null)
    }
}
