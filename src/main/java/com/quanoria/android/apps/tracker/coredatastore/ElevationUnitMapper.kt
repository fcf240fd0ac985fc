/*
 * Turns the elevation-unit number stored in each settings snapshot into the imported coremodel
 * Unit, not Kotlin's Unit.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector

class ElevationUnitMapper(private val upstream: FlowCollector<Unit>) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // A negative or too-large number falls back to METRIC.
        upstream.emit(
            Unit.values().getOrNull(value.elevationUnit) ?: Unit.METRIC
        )
    }
}
