/*
 * Returns a suspend function that rebuilds AppSettings after calling setWasFirstTimeSetting, which
 * takes no argument here.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun wasFirstTimeSettingUpdate(

): suspend (AppSettings) -> AppSettings =
    { appSettings ->

        appSettings.toBuilder()
            .setWasFirstTimeSetting()
            .build()
    }
