/*
 * Three fixed presets, each pairing a SettingsActionLambda with a smallest displacement, an update
 * interval and two flags, so callers pick a preset by name rather than building criteria
 * themselves.
 */
package com.quanoria.android.apps.corelocation.model

import location.SettingsActionLambda

enum class LocationFetchType(
    val criteria: SettingsActionLambda
) {
    /**
     * The presets step down in order: displacement 5, 10, 15, and interval 1000, 4000, 10000.
     */
    HIGH_ACCURACY(
        criteria = SettingsActionLambda(
            smallestDisplacement = 5F,
            updateInterval = 1000,
            isHighAccuracy = true,
            isLowPower = false
        )
    ),
    BALANCED(
        criteria = SettingsActionLambda(
            smallestDisplacement = 10F,
            updateInterval = 4000,
            isHighAccuracy = false,
            isLowPower = false
        )
    ),
    POWER_SAVE(
        criteria = SettingsActionLambda(
            smallestDisplacement = 15F,
            updateInterval = 10000,
            isHighAccuracy = false,
            isLowPower = true
        )
    )
}
