/*
 * Logs the add-waypoint action, then has the trip handler add a marker with the given message;
 * tripSession is read only when the coroutine runs, so it takes the view model's value at that
 * moment.
 */
package com.quanoria.android.apps.sytavia

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import events.logEvent
import kotlinx.coroutines.launch

internal class SytaViaWaypoint(private val viewModel: SytaViaViewModel) : (String) -> Unit {
    override fun invoke(waypointMessage: String) {
        with(viewModel) {
            Analytics.instance
                .logEvent("ActionAddWaypoint")

            viewModelScope.launch {
                tripHandler.addMarker(waypointMessage, tripSession)
            }
        }
    }
}
