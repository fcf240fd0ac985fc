/*
 * Logs the route action to analytics first, then runs the view model's onRoute in a coroutine on
 * viewModelScope; the event is logged even if onRoute later fails.
 */
package com.quanoria.android.apps.sytavia

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import events.logEvent
import kotlinx.coroutines.launch

internal class SytaViaRouteAction(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            Analytics.instance
                .logEvent("ActionRoute")

            viewModelScope.launch {
                onRoute()
            }
        }
    }
}
