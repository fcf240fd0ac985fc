/*
 * Logs the follow-location action to analytics first, then runs the view model's onFollowLocation
 * inside a coroutine on viewModelScope, so invoke returns before that call finishes.
 */
package com.quanoria.android.apps.sytavia

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import events.logEvent
import kotlinx.coroutines.launch

internal class SytaViaFollowLocation(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            Analytics.instance
                .logEvent("ActionFollowLocation")

            viewModelScope.launch {
                onFollowLocation()
            }
        }
    }
}
