/*
 * Converts the distance unit index in each settings value into a Unit and forwards it.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector

class DistanceUnitMapper(
    @JvmField val downstream: FlowCollector<Unit>
) : FlowCollector<AppSettings> {
    /**
     * Indexes outside the Unit entries fall back to METRIC, so a bad stored value never throws.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(
            Unit.values().getOrElse(
                value.distanceUnit,
            ) { com.quanoria.android.apps.tracker.coremodel.base.Unit.METRIC })
}
