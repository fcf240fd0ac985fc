/*
 * Logs the chosen theme mode's enum name under SettingsTheme, then launches runOnThemeSet on the
 * view model's scope. The event is logged before the theme is applied.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import kotlinx.coroutines.launch

internal class SettingsRouteOnThemeSet(private val receiver: SettingsViewModel) : (ThemeMode) -> Unit {
    override fun invoke(p1: ThemeMode) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsTheme")
        receiver.viewModelScope.launch { runOnThemeSet(receiver, p1) }
    }
}
