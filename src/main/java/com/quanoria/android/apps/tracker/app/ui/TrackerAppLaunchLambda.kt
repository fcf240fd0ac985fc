/*
 * Runs at launch as a suspend lambda. If the intent's extras flag an ongoing trip, it marks
 * SytaVia visible and navigates to SytaViaDestination with the ongoing_trip_route route. It then
 * synchronizes the view model whether or not extras exist.
 */
package com.quanoria.android.apps.tracker.app.ui

import android.content.Intent
import com.quanoria.android.apps.tracker.coremodel.base.IntentExtra
import kotlinx.coroutines.CoroutineScope
import sytavia.SytaViaDestination

internal class TrackerAppLaunchLambda(
    private val intent: Intent,
    private val viewModel: TrackerViewModel,
    private val appState: NavigationHelper
) : suspend (CoroutineScope) -> Unit{

    override suspend fun invoke(scope: CoroutineScope) {
        val intentExtras = intent.getExtras()
        if (intentExtras != null) {
            // A missing key reads as false, so no navigation happens.
            val ongoing = intentExtras.getBoolean(IntentExtra.ONGOING.named, false)
            if (ongoing) {
                viewModel.onSytaViaVisible()
                appState.navigate(SytaViaDestination, "ongoing_trip_route")
            }
        }
        viewModel.synchronize()
    }
}
