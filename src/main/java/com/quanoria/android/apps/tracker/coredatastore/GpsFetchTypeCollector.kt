/*
 * Passes the raw gpsFetchType integer from each AppSettings downstream without mapping it or
 * checking its range.
 */
package com.quanoria.android.apps.tracker.coredatastore

import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class GpsFetchTypeCollector(
    val downstream: FlowCollector<Int>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.gpsFetchType)
    }
}
