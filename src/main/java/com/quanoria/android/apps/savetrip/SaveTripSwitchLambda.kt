/*
 * One class plays two roles, chosen by which invoke the caller uses. The composable invoke draws a
 * clipped 240 dp map from an ActivityPreviewState payload for kind 0, a 56 dp trip info row from a
 * TripInfo payload for kind 1, and nothing otherwise. The two-argument invoke serves as a
 * lifecycle observer. The payload is cast on each call, so a payload of the wrong type throws
 * ClassCastException.
 */
package com.quanoria.android.apps.savetrip

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quanoria.android.apps.map.MapScreen
import com.quanoria.android.apps.uitrip.TripInfoRow
import preview.ActivityPreviewState
import trip.TripInfo

// Kinds 0 and 1 draw content from the payload; any other kind reacts to lifecycle events.
class SaveTripSwitchLambda(val payload : Any?, val kind : Int) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Box(Modifier.height(240.dp).clipToBounds()) {
                    MapScreen(
                        Modifier.clipToBounds(),
                        false,
                        false,
                        {},
                        mapState = (payload as ActivityPreviewState).mapState
                    )
                }
            }
            1 -> {
                TripInfoRow(
                    payload as TripInfo,
                    Modifier.height(56.dp),
                )
            }
        }
    }

    /**
     * On ON_RESUME the screen view is reported with the payload cast to LifecycleOwner rather than
     * with owner; every other event is ignored.
     */
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_RESUME ->{
                AnalyticsTracker.trackScreen("ViewSaveTrip", payload as LifecycleOwner)
            } else -> {
            }
        }
    }

}
