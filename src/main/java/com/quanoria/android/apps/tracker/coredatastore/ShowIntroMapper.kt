/*
 * Reduces each settings snapshot to its showIntro flag and forwards that Boolean to the wrapped
 * collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class ShowIntroMapper(private val upstream: FlowCollector<Boolean>)  : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        upstream.emit(value.showIntro)
    }
}
