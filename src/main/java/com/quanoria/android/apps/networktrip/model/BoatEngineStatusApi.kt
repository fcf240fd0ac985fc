/*
 * Carries an engine's on/off state, elapsed time and fuel notes under snake_case keys.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class BoatEngineStatusApi(
    @b_2("is_on")
    val isOn: Boolean,
    @b_2("elapsed_time")
    val elapsedTime: Long,
    @b_2("fuel_notes")
    val fuelNotes: String
)
