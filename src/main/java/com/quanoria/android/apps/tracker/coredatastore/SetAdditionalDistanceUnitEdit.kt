/*
 * Returns an update step that saves the additional distance unit as its ordinal, so reordering
 * DistanceUnit constants shifts what stored values mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit

internal fun setAdditionalDistanceUnitEdit(
    unit: DistanceUnit
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setAdditionalDistanceUnit(unit.ordinal)
        .build()

}
