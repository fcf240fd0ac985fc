/*
 * Maps the speed unit index in each settings value to a Unit and forwards it.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector

class SpeedUnitMapper(
    @JvmField val downstream: FlowCollector<Unit>
) : FlowCollector<AppSettings> {
    /**
     * An index outside the Unit entries falls back to METRIC.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(Unit.values().getOrElse(value.speedUnit) { Unit.METRIC })
}
