/*
 * Decodes the audioCuesByTime integer of each AppSettings into an AudioCuesTime by enum position
 * and emits it downstream on every settings update.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class AudioCuesByTimeCollector(
    val downstream: FlowCollector<AudioCuesTime>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Stored as an ordinal; out-of-range values fall back to the default.
        val audioCuesByTimeIndex = value.audioCuesByTime
        // Index 0 maps to the first declared constant, and anything outside the range yields NONE.
        val audioCuesByTime = AudioCuesTime.values().getOrNull(audioCuesByTimeIndex)
            ?: AudioCuesTime.NONE
        downstream.emit(audioCuesByTime)
    }
}
