/*
 * Returns settings rebuilt with displayPhotoAltitude set to the display flag.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoAltitude(display: Boolean) = toBuilder().apply {
    displayPhotoAltitude = display
}.build()
