/*
 * Stores the speed unit's ordinal; the import makes Unit the coremodel type, not Kotlin's Unit.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit

internal fun AppSettings.withSpeedUnit(unit: Unit) = toBuilder()
    .setSpeedUnit(unit.ordinal)
    .build()
