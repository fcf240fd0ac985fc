/*
 * Returns a suspend function that rebuilds AppSettings with a new trip display type, saved as the
 * type's value property.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType

internal fun tripUIDisplayTypeUpdate(
    type: TripUIDisplayType
): suspend (AppSettings) -> AppSettings =
    { appSettings ->

        appSettings.toBuilder()
            .setTripUIDisplayType(type.value)
            .build()
    }
