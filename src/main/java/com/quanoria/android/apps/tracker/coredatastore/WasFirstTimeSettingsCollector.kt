/*
 * Passes the wasFirstTimeSettings flag from every incoming AppSettings to the downstream Boolean
 * collector, suspending until downstream returns.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

internal class WasFirstTimeSettingsCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        return downstream.emit(value.wasFirstTimeSettings)
    }
}
