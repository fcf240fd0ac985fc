/*
 * Turns the speed-unit number stored in each settings snapshot into a SpeedUnit, chosen by
 * declaration position, and forwards it.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector

class AdditionalSpeedUnitMapper(private val upstream: FlowCollector<SpeedUnit>)  : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // A number outside the enum's range falls back to KNOT.
        upstream.emit(
            SpeedUnit.values().getOrNull(value.additionalSpeedUnit) ?: SpeedUnit.KNOT
        )
    }
}
