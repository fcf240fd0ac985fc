/*
 * Forwards the stored cache map source downstream, emitting null when the stored value is an empty
 * string.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class CacheMapSourceMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.cacheMapSource.ifEmpty { null })
    }
}
