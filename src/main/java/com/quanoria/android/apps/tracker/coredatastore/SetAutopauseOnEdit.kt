/*
 * Returns an update step that rebuilds the settings with only the autopause flag set to isOn.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun setAutopauseOnEdit(
    isOn: Boolean
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setAutopauseOn(isOn)
        .build()

}
