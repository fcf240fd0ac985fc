/*
 * Returns a new settings copy with the photo ski-distance display flag replaced, leaving the
 * receiver unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoSkiDistance(display: Boolean): AppSettings {
    this.toBuilder().also { it.setDisplayPhotoSkiDistance(display) }.build().let { return it }
}
