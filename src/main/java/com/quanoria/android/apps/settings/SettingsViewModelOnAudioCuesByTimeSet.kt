/*
 * Passes the chosen time-based audio cue setting straight to preferences for storage.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

suspend fun SettingsViewModel.onAudioCuesByTimeSet(cues: AudioCuesTime) {
    preferences.setAudioCuesByTime(
        cues = cues
    )
}
