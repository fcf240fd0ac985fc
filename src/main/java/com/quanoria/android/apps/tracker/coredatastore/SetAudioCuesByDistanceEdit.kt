/*
 * Returns an update step that saves the distance-based audio cue choice as its ordinal, so
 * reordering AudioCuesDistance shifts stored values.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance

internal fun setAudioCuesByDistanceEdit(
    cues: AudioCuesDistance
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setAudioCuesByDistance(cues.ordinal)
        .build()

}
