/*
 * Returns an update step that saves the activity type as its enum ordinal, so reordering
 * ActivityType constants shifts what stored values mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal fun setActivityTypeEdit(
    type: ActivityType
): suspend (AppSettings) -> AppSettings = { settings ->
    settings.toBuilder()
        .setActivityType(type.ordinal)
        .build()

}
