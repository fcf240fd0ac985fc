/*
 * Returns a suspend function that rebuilds AppSettings with the park resorts fetched flag set to
 * wasFetched.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun wasParkResortsFetchedUpdate(
    wasFetched: Boolean
): suspend (AppSettings) -> AppSettings =
    { appSettings ->

        appSettings.toBuilder()
            .setWasParkResortsFetched(wasFetched)
            .build()
    }
