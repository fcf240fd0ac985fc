/*
 * Logs the SOS action to analytics and starts the view model's SOS handler in a coroutine on its
 * scope.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ─── inline callback: onSos ─────────────────────────────────────────────────
internal class MainRouteSosAction(
    private val viewModel: MainViewModel
) : () -> Unit {

    /**
     * The caller gets control back before the handler runs.
     */
    override fun invoke() {
        AnalyticsTracker.logAppEvent("ActionSOS")
        viewModel.viewModelScope.launch { viewModel.runOnSos() }
    }
}
