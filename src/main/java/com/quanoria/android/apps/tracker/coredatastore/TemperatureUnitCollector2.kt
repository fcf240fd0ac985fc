/*
 * Converts the stored temperatureUnit index of each AppSettings into a TemperatureUnit and emits
 * it downstream.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import kotlinx.coroutines.flow.FlowCollector

internal class TemperatureUnitCollector2(
    private val downstream: FlowCollector<TemperatureUnit>,
) : FlowCollector<AppSettings> {
    /**
     * An index outside entries, such as -1 or one equal to entries.size, makes getOrNull return
     * null, so CELSIUS is emitted instead.
     */
    override suspend fun emit(value: AppSettings) {
        // The stored value is the unit's position in the enum.
        val temperatureUnit =
            TemperatureUnit.entries.getOrNull(value.temperatureUnit) ?: TemperatureUnit.CELSIUS
        return downstream.emit(temperatureUnit)
    }
}
