/*
 * Stores the option's ordinal, so reordering TimeSpanOption constants changes what saved numbers
 * mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.TimeSpanOption

internal fun AppSettings.withTimeSpanOption(option: TimeSpanOption) = toBuilder()
    .setTimeSpanOption(option.ordinal)
    .build()
