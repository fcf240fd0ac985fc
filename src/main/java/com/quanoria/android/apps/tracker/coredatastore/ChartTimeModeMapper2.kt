/*
 * Turns each settings value into a chart time mode and hands it to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import kotlinx.coroutines.flow.FlowCollector

class ChartTimeModeMapper2(
    @JvmField val downstream: FlowCollector<ChartTimeMode>
) : FlowCollector<AppSettings> {
    /**
     * The stored int indexes the enum's declaration order; an out-of-range value such as -1 emits
     * REAL_TIME instead of throwing.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(
            ChartTimeMode.values()
                .getOrElse(value.chartTimeMode) { ChartTimeMode.REAL_TIME }
        )
}
