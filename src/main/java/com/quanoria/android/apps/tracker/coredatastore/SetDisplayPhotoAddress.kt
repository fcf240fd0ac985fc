/*
 * Returns settings rebuilt with displayPhotoAddress set to the display flag.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setDisplayPhotoAddress(display: Boolean) = toBuilder().apply {
    displayPhotoAddress = display
}.build()
