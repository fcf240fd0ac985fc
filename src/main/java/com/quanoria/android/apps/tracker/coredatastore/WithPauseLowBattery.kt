/*
 * Returns AppSettings rebuilt through its builder with the pause low battery flag set to pause.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun AppSettings.withPauseLowBattery(pause: Boolean) = toBuilder()
    .setPauseLowBattery(pause)
    .build()
