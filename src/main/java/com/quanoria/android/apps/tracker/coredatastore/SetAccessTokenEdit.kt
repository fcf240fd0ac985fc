/*
 * Returns an update step that rebuilds the settings with only the access token replaced by token.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun setAccessTokenEdit(
    token: String
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setAccessToken(token)
        .build()

}
