/*
 * Maps the pressure unit index in each settings value to a PressureUnit for the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import kotlinx.coroutines.flow.FlowCollector

class PressureUnitMapper(
    @JvmField val downstream: FlowCollector<PressureUnit>
) : FlowCollector<AppSettings> {
    /**
     * Any index that is negative or past the last entry yields HPA.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(PressureUnit.entries.getOrElse(value.pressureUnit) { PressureUnit.HPA })
}
