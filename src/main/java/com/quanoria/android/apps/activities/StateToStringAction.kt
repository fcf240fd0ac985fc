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
            // A null activityType is passed on as the text "null", not as null.
            0 -> callback(state.activityType.toString()) // From AdLoadingHandler
            else -> callback(state.activityType.toString()) // From AdLoadingHandler
        }
    }
}
