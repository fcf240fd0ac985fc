/*
 * Wraps a collector so that each AppSettings value sends on its distance unit as a Unit.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector

class DistanceUnitCollector(val upstream: FlowCollector<Unit>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The stored number is a position in Unit.values(), so a negative or too-large value such
        // as 99 becomes METRIC.
        val enum = Unit.values().getOrNull(value.distanceUnit) ?: Unit.METRIC
        upstream.emit(enum)
    }
}
