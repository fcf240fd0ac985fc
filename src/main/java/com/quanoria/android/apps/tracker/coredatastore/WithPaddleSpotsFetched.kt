/*
 * Returns AppSettings rebuilt through its builder with the paddle spots fetched flag set.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun AppSettings.withPaddleSpotsFetched(wasFetched: Boolean) =
    toBuilder()
        .setPaddleSpotsFetched(wasFetched)
        .build()
