/*
 * Reacts to lifecycle events of the trip screen and does work only on ON_RESUME. On resume it
 * records a screen view named ViewSytaVia and then starts the view model's resume work in the
 * supplied coroutine scope, handing it the trip navigator. Every other event falls into the empty
 * branch.
 */
package com.quanoria.android.apps.sytavia

import androidx.lifecycle.Lifecycle

import analytics.AnalyticsProvider
import com.quanoria.android.apps.datatrip.TripRepositoryImpl
import com.quanoria.android.apps.uitrip.TripNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SytaViaLifecycleObserver(
    val lifecycleOwner: androidx.lifecycle.v_2,
    val viewModel: SytaViaViewModel,
    val scope: CoroutineScope,
    val tripNavigator: TripNavigator,
) : Function2<androidx.lifecycle.v_2, Lifecycle.Event, Unit> {
    override operator fun invoke(owner: androidx.lifecycle.v_2, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The screen view is recorded against the lifecycleOwner given to the constructor,
                // not the owner that arrives with the event.
                AnalyticsProvider.tracker.trackScreen("ViewSytaVia", lifecycleOwner)
                val viewModel = this.viewModel
                val hasActiveTrip = (viewModel.tripRepository as TripRepositoryImpl).activeTrip != null
                println("================= hm??? $hasActiveTrip")
                // onResume runs in a launched coroutine, so invoke returns before that work
                // finishes.
                scope.launch {
                    viewModel.onResume(tripNavigator)
                }
            }

            else -> {
            }
        }
    }
}
