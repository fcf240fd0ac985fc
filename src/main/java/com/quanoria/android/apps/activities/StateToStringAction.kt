package com.quanoria.android.apps.activities

import uistate.ActivityUiState

/**
 * Both branches report the same value, so mode does not change what the callback receives.
 */
class StateToStringAction(
    private val callback: (String?) -> Unit,
    private val state: ActivityUiState,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // The trip id, which the details route reads from its path.
            0 -> callback(state.id.toString()) // From AdLoadingHandler
            else -> callback(state.id.toString()) // From AdLoadingHandler
        }
    }
}
