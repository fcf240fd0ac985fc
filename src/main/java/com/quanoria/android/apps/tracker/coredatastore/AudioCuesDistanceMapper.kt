/*
 * Converts each settings snapshot's stored audio-cue distance index into an AudioCuesDistance and
 * passes it to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import kotlinx.coroutines.flow.FlowCollector

class AudioCuesDistanceMapper(
    private val downstream: FlowCollector<AudioCuesDistance>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The stored int is read as an enum ordinal, so reordering the constants changes its
        // meaning; out-of-range indexes such as -1 fall back to NONE.
        downstream.emit(AudioCuesDistance.values().getOrNull(value.audioCuesByDistance) ?: AudioCuesDistance.NONE)
    }
}
