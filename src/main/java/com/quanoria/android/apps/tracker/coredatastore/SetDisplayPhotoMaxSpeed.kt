/*
 * Returns a new settings copy with the photo max-speed display flag replaced, leaving the receiver
 * unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoMaxSpeed(display: Boolean): AppSettings {
    this.toBuilder().also { it.setDisplayPhotoMaxSpeed(display) }.build().let { return it }
}
