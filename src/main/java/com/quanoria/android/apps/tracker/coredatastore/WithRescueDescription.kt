/*
 * Returns AppSettings rebuilt with the rescue description set to the given text.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun AppSettings.withRescueDescription(
    description: String,
) = toBuilder()
    .setRescueDescription(description)
    .build()
