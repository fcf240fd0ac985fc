/*
 * Wraps a collector so that each AppSettings value sends on its temperature unit as a
 * TemperatureUnit.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import kotlinx.coroutines.flow.FlowCollector

class TemperatureUnitCollector(val upstream: FlowCollector<TemperatureUnit>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The stored number is a position in TemperatureUnit.values(), and an out-of-range one
        // becomes CELSIUS.
        val enum = TemperatureUnit.values().getOrNull(value.temperatureUnit) ?: TemperatureUnit.CELSIUS
        upstream.emit(enum)
    }
}
