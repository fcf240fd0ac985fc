/*
 * Returns AppSettings rebuilt with the rescue number kept as the given string, unparsed.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun AppSettings.withRescueNumber(number: String) = toBuilder()
    .setRescueNumber(number)
    .build()
