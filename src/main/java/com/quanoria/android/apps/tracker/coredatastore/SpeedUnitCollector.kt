/*
 * Wraps a collector so that each AppSettings value sends on its speed unit as a Unit.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector

class SpeedUnitCollector(val upstream: FlowCollector<Unit>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // An out-of-range position in Unit.values(), such as 99, becomes METRIC.
        val enum = Unit.values().getOrNull(value.speedUnit) ?: Unit.METRIC
        upstream.emit(enum)
    }
}
