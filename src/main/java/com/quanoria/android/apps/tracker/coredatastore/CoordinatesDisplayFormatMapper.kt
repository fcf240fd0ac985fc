/*
 * Converts each settings snapshot's stored coordinate format index into a CoordinatesDisplayFormat
 * and passes it downstream.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import kotlinx.coroutines.flow.FlowCollector

class CoordinatesDisplayFormatMapper(
    private val downstream: FlowCollector<CoordinatesDisplayFormat>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // An index outside the enum, for example a negative one, yields DMS instead of throwing.
        downstream.emit(CoordinatesDisplayFormat.values().getOrNull(value.coordinatesDisplayFormat) ?: CoordinatesDisplayFormat.DMS)
    }
}
