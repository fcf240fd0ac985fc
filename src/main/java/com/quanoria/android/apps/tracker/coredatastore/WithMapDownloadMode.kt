/*
 * Stores the mode's ordinal in rebuilt AppSettings, so reordering MapDownloadMode constants
 * changes what saved numbers mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode

internal fun AppSettings.withMapDownloadMode(mode: MapDownloadMode) =
    toBuilder()
        .setMapDownloadMode(mode.ordinal)
        .build()
