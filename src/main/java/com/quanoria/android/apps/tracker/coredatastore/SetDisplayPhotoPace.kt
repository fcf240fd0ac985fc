/*
 * Returns a new settings copy with the photo pace display flag replaced, leaving the receiver
 * unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoPace(display: Boolean): AppSettings {
    this.toBuilder().also { it.setDisplayPhotoPace(display) }.build().let { return it }
}
