/*
 * Emits the boatConfigured flag of each incoming AppSettings downstream, one Boolean per settings
 * emission, including repeats.
 */
package com.quanoria.android.apps.tracker.coredatastore

import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class BoatConfiguredCollector(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.boatConfigured)
    }
}
