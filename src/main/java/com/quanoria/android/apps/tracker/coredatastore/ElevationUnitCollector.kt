/*
 * Wraps a collector so that each AppSettings value sends on its elevation unit as a Unit.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector

class ElevationUnitCollector(val upstream: FlowCollector<Unit>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The stored number is a position in Unit.values(), so a missing position such as -1
        // becomes METRIC.
        val enum = Unit.values().getOrNull(value.elevationUnit) ?: Unit.METRIC
        upstream.emit(enum)
    }
}
