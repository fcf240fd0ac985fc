/*
 * Reads additionalSpeedUnit from each AppSettings, resolves it against SpeedUnit's declaration
 * order and emits that unit downstream, one output per settings update.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class AdditionalSpeedUnitCollector(
    val downstream: FlowCollector<SpeedUnit>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Stored as an ordinal; out-of-range values fall back to the default.
        val additionalSpeedUnitIndex = value.additionalSpeedUnit
        // values() builds a new array on every emission, and an index past its end yields KNOT.
        val additionalSpeedUnit = SpeedUnit.values().getOrNull(additionalSpeedUnitIndex)
            ?: SpeedUnit.KNOT
        downstream.emit(additionalSpeedUnit)
    }
}
