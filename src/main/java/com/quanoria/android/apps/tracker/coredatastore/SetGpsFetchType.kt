/*
 * Returns a new settings copy with the GPS fetch type set to the given integer as-is.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setGpsFetchType(type: Int): AppSettings {
    this.toBuilder()
        .also { it.setGpsFetchType(type) }
        .build()
        .let { return it }
}
