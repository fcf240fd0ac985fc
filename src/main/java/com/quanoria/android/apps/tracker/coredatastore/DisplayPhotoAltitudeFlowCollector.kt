/*
 * Reduces each incoming AppSettings to its isPhotoAltitude flag and emits that Boolean to the
 * wrapped downstream collector, suspending meanwhile.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

internal class DisplayPhotoAltitudeFlowCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        return downstream.emit(value.isPhotoAltitude)
    }
}
