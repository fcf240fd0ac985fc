/*
 * Returns a suspend function that rebuilds the given AppSettings through its builder with a new
 * time span start hour.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun timeSpanStartHourUpdate(
    hour: Long?
): suspend (AppSettings) -> AppSettings =
    { appSettings ->

        // A missing hour is stored as -1.
        appSettings.toBuilder()
            .setTimeSpanStartHour(hour ?: -1L)
            .build()
    }
