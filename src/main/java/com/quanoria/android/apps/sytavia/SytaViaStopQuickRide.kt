/*
 * Logs the stop-quick-ride action, then, in a coroutine on viewModelScope, calls stopQuickRide on
 * the trip repository cast to its implementation; invoke returns before that call completes.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import events.logEvent
import kotlinx.coroutines.launch

internal class SytaViaStopQuickRide(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            Analytics.instance
                .logEvent("ActionStopQuickRide")

            viewModelScope.launch {
                (tripFlowRepository as TripFlowRepositoryImpl).stopQuickRide()
            }
        }
    }
}
