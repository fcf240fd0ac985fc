/*
 * Returns a new settings copy with the photo elevation-gain display flag replaced, leaving the
 * receiver unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoElevationGain(display: Boolean): AppSettings {
    this.toBuilder().also { it.setDisplayPhotoElevationGain(display) }.build().let { return it }
}
