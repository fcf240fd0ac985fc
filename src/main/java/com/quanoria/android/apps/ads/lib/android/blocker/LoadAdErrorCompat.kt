package com.quanoria.android.apps.ads.lib.android.blocker

/**
 * Holds the most recent load failure for one format. A null value records no Throwable.
 */
data class LoadAdErrorCompat(
    val value: Throwable?,
)
