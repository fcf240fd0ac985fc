package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

// A missing hour is stored as -1.
internal fun AppSettings.withTimeSpanEndHour(hour: Long?) = toBuilder()
    .setTimeSpanEndHour(hour ?: -1L)
    .build()
