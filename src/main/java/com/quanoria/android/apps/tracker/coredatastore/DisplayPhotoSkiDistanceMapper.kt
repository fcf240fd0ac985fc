/*
 * Reduces each settings snapshot to its isPhotoSkiDistance flag and emits that Boolean to the
 * wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class DisplayPhotoSkiDistanceMapper(private val upstream: FlowCollector<Boolean>)  : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        upstream.emit(value.isPhotoSkiDistance)
    }
}
