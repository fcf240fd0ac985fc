/*
 * Starts the view model's map-move handler in a coroutine on its scope, with no analytics logging.
 */
package com.quanoria.android.apps.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ─── inline callback: onMapMove ─────────────────────────────────────────────
internal class MainRouteMapMoveAction(
    private val viewModel: MainViewModel
) {

    /**
     * Returns before the handler runs.
     */
    fun invoke() {
        viewModel.viewModelScope.launch { viewModel.runOnMapMove() }
    }
}
