/*
 * Converts each settings snapshot's stored chart time mode index into a ChartTimeMode and passes
 * it to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import kotlinx.coroutines.flow.FlowCollector

class ChartTimeModeMapper(
    private val downstream: FlowCollector<ChartTimeMode>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Indexes outside the enum fall back to REAL_TIME.
        downstream.emit(ChartTimeMode.values().getOrNull(value.chartTimeMode) ?: ChartTimeMode.REAL_TIME)
    }
}
