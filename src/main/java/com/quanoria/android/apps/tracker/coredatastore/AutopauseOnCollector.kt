/*
 * Projects each AppSettings onto its isAutopauseOn flag and emits it downstream once per upstream
 * emission, without de-duplication.
 */
package com.quanoria.android.apps.tracker.coredatastore

import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class AutopauseOnCollector(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.isAutopauseOn)
    }
}
