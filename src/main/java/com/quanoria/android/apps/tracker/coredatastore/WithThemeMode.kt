/*
 * Stores the ThemeMode's value property, not its ordinal, in the rebuilt AppSettings.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.ThemeMode

internal fun AppSettings.withThemeMode(mode: ThemeMode) = toBuilder()
    .setThemeMode(mode.value)
    .build()
