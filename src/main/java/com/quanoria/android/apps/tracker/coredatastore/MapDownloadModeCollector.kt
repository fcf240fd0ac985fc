/*
 * Decodes the mapDownloadMode integer of each AppSettings into a MapDownloadMode by declaration
 * position and forwards it downstream.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class MapDownloadModeCollector(
    val downstream: FlowCollector<MapDownloadMode>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Stored as an ordinal; out-of-range values fall back to the default.
        val mapDownloadModeIndex = value.mapDownloadMode
        // A stored value of -1, or any index at or beyond the enum's size, yields WIFI_CELLULAR.
        val mapDownloadMode = MapDownloadMode.values().getOrNull(mapDownloadModeIndex)
            ?: MapDownloadMode.WIFI_CELLULAR
        downstream.emit(mapDownloadMode)
    }
}
