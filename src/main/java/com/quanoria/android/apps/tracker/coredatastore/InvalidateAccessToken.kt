/*
 * Suspend transform that returns a rebuilt copy of the settings with the access token overwritten.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal val invalidateAccessTokenTransform: (suspend (AppSettings) -> AppSettings) = { settings ->
    settings.toBuilder()
        .setAccessToken("")
        .build()
}
