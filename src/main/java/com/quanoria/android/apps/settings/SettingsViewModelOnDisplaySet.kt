/*
 * Saves the selected trip display type by forwarding it to preferences.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType

suspend fun SettingsViewModel.onDisplaySet(display: TripUIDisplayType) {
    preferences.setTripUIDisplayType(
        display = display
    )
}
