/*
 * Passes the chosen distance-based audio cue setting straight to preferences for storage.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance

suspend fun SettingsViewModel.onAudioCuesByDistanceSet(cues: AudioCuesDistance) {
    preferences.setAudioCuesByDistance(
        cues = cues
    )
}
