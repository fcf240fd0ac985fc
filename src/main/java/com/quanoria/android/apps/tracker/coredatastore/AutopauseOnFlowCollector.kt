/*
 * Forwards the isAutopauseOn flag of every AppSettings downstream, and emits identical consecutive
 * values again rather than filtering them.
 */
package com.quanoria.android.apps.tracker.coredatastore

import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class AutopauseOnFlowCollector(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.isAutopauseOn)
    }
}
