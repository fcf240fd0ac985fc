/*
 * Returns AppSettings rebuilt through its builder with the show intro flag set to show.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun AppSettings.withShowIntro(show: Boolean) = toBuilder()
    .setShowIntro(show)
    .build()
