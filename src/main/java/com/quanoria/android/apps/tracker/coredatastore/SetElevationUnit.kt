/*
 * Builds a settings copy that stores the elevation unit as its enum ordinal, so reordering Unit
 * entries would remap saved values.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit

suspend fun AppSettings.setElevationUnit(unit: Unit): AppSettings {
    this.toBuilder()
        .also { it.setElevationUnit(unit.ordinal) }
        .build()
        .let { return it }
}
