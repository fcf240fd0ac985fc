/*
 * Saves the selected chart time mode by handing it to preferences.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode

suspend fun SettingsViewModel.onChartTimeModeSet(mode: ChartTimeMode) {
    preferences.setChartTimeMode(
        mode = mode
    )
}
