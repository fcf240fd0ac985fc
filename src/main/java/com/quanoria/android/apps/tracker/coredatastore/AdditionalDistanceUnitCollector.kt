/*
 * Converts each AppSettings emission into the DistanceUnit named by additionalDistanceUnit and
 * forwards it downstream, so subscribers get a typed value instead of the raw stored integer.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class AdditionalDistanceUnitCollector(
    val downstream: FlowCollector<DistanceUnit>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Stored as an ordinal; out-of-range values fall back to the default.
        val additionalDistanceUnitIndex = value.additionalDistanceUnit
        // entries follows declaration order, so index 0 is the first declared DistanceUnit.
        val additionalDistanceUnit = DistanceUnit.entries.getOrNull(additionalDistanceUnitIndex)
            ?: DistanceUnit.NAUTICAL_MILES
        downstream.emit(additionalDistanceUnit)
    }
}
