/*
 * Returns a new settings copy with the photo average-speed display flag replaced, leaving the
 * receiver unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoAvgSpeed(display: Boolean): AppSettings {
    this.toBuilder().also { it.setDisplayPhotoAvgSpeed(display) }.build().let { return it }
}
