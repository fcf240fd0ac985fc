/*
 * Saves the chosen coordinates display format through preferences, with no checks or
 * transformation.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat

suspend fun SettingsViewModel.onCoordinatesFormatSet(format: CoordinatesDisplayFormat) {
    preferences.setCoordinatesDisplayFormat(
        format = format
    )
}
