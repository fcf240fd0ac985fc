/*
 * Forwards only the pauseLowBattery flag of each settings snapshot, unchanged, to the wrapped
 * Boolean collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class PauseLowBatteryFlowMapper(private val upstream: FlowCollector<Boolean>)  : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        upstream.emit(value.pauseLowBattery)
    }
}
