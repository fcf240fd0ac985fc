/*
 * Logs the chosen audio-cue interval's enum name under SettingsAudioCuesTime, then launches
 * runOnAudioCuesByTimeSet on the view model's scope. invoke returns before the setting is applied.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import kotlinx.coroutines.launch

internal class SettingsRouteOnAudioCuesByTimeSet(
    private val receiver: SettingsViewModel
) : (AudioCuesTime) -> Unit {
    override fun invoke(p1: AudioCuesTime) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsAudioCuesTime")
        receiver.viewModelScope.launch { runOnAudioCuesByTimeSet(receiver, p1) }
    }
}
