/*
 * Converts each settings snapshot's stored audio-cue time index into an AudioCuesTime and passes
 * it to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import kotlinx.coroutines.flow.FlowCollector

class AudioCuesTimeMapper(
    private val downstream: FlowCollector<AudioCuesTime>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // An index past the last constant, or a negative one, falls back to NONE.
        downstream.emit(AudioCuesTime.values().getOrNull(value.audioCuesByTime) ?: AudioCuesTime.NONE)
    }
}
