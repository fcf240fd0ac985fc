/*
 * Logs the chosen audio-cue distance's enum name under SettingsAudioCuesDistance, then launches
 * runOnAudioCuesByDistanceSet. The event is logged before the setting is applied, and is logged
 * even if applying fails.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import kotlinx.coroutines.launch

internal class SettingsRouteOnAudioCuesByDistanceSet(
    private val receiver: SettingsViewModel
) : (AudioCuesDistance) -> Unit {
    override fun invoke(p1: AudioCuesDistance) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsAudioCuesDistance")
        receiver.viewModelScope.launch { runOnAudioCuesByDistanceSet(receiver, p1) }
    }
}
