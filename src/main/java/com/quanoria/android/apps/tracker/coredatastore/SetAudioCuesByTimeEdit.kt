/*
 * Returns an update step that saves the time-based audio cue choice by ordinal, so reordering
 * AudioCuesTime shifts stored values.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

internal fun setAudioCuesByTimeEdit(
    cues: AudioCuesTime
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setAudioCuesByTime(cues.ordinal)
        .build()

}
