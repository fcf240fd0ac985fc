/*
 * Logs the SOS action to analytics first, then runs the view model's onSos in a coroutine on
 * viewModelScope, so invoke returns without waiting for it.
 */
package com.quanoria.android.apps.sytavia

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import events.logEvent
import kotlinx.coroutines.launch

internal class SytaViaSos(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            Analytics.instance
                .logEvent("ActionSOS")

            viewModelScope.launch {
                onSos()
            }
        }
    }
}
