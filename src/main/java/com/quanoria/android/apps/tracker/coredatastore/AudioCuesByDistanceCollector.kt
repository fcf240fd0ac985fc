/*
 * Decodes the audioCuesByDistance integer of each AppSettings into an AudioCuesDistance and
 * forwards it downstream as a typed enum.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class AudioCuesByDistanceCollector(
    val downstream: FlowCollector<AudioCuesDistance>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Stored as an ordinal; out-of-range values fall back to the default.
        val audioCuesByDistanceIndex = value.audioCuesByDistance
        // An index equal to the enum's size, or any larger or negative index, resolves to NONE.
        val audioCuesDistance = AudioCuesDistance.values().getOrNull(audioCuesByDistanceIndex)
            ?: AudioCuesDistance.NONE
        downstream.emit(audioCuesDistance)
    }
}
