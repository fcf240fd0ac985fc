/*
 * Turns the distance-unit number stored in each settings snapshot into a DistanceUnit and passes
 * it to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import kotlinx.coroutines.flow.FlowCollector

class AdditionalDistanceUnitMapper(private val upstream: FlowCollector<DistanceUnit>)  : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // A negative number or one past the last entry gives NAUTICAL_MILES instead of throwing.
        upstream.emit(
            DistanceUnit.entries.getOrNull(value.additionalDistanceUnit) ?: DistanceUnit.NAUTICAL_MILES
        )
    }
}
