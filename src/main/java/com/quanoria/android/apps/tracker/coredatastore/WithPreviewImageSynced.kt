/*
 * Returns AppSettings rebuilt after calling setPreviewImageSynced, which takes no argument here.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

internal fun AppSettings.withPreviewImageSynced() =
    toBuilder()
        .setPreviewImageSynced()
        .build()
