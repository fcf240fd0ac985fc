/*
 * Mirrors the GPS state into the visibility flag of a GPS-off indicator and prints the current
 * state.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// ─── inline effect: GPS status ──────────────────────────────────────────────
internal class MainRouteGpsStatusLogger(
    private val isGpsOn: State<Boolean>,
    private val gpsOffVisible: MutableState<Boolean>
) {
    fun invoke() {
        println("============= CONN GPS is ${isGpsOn.value}")
        // GPS off shows the indicator, and GPS on hides it.
        gpsOffVisible.value = !isGpsOn.value
    }
}
