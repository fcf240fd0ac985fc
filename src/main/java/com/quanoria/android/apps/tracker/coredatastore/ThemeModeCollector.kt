/*
 * Turns the stored themeMode value of each AppSettings into a ThemeMode entry and emits it
 * downstream.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeModeCollector(
    private val downstream: FlowCollector<ThemeMode>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The first entry whose value matches wins; a stored value matching no entry falls back to
        // SYSTEM.
        val themeMode = ThemeMode.entries.find { it.value == value.themeMode } ?: ThemeMode.SYSTEM
        return downstream.emit(themeMode)
    }
}
