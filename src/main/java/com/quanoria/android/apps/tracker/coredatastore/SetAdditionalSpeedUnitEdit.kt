/*
 * Returns an update step that saves the additional speed unit by ordinal, so reordering SpeedUnit
 * constants shifts stored values.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit

internal fun setAdditionalSpeedUnitEdit(
    unit: SpeedUnit
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setAdditionalSpeedUnit(unit.ordinal)
        .build()

}
