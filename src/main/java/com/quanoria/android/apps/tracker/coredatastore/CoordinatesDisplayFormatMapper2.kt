/*
 * Maps each settings value to a coordinates display format and forwards it downstream.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import kotlinx.coroutines.flow.FlowCollector

class CoordinatesDisplayFormatMapper2(
    @JvmField val downstream: FlowCollector<CoordinatesDisplayFormat>
) : FlowCollector<AppSettings> {
    /**
     * The stored int indexes the enum's declaration order; any index outside it, negative or too
     * large, emits DMS.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(
            CoordinatesDisplayFormat.values()
                .getOrElse(value.coordinatesDisplayFormat) { CoordinatesDisplayFormat.DMS }
        )
}
