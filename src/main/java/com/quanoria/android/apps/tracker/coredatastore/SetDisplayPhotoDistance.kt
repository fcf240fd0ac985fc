/*
 * Returns a new settings copy with the photo distance display flag replaced, leaving the receiver
 * unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoDistance(display: Boolean): AppSettings {
    this.toBuilder().also { it.setDisplayPhotoDistance(display) }.build().let { return it }
}
