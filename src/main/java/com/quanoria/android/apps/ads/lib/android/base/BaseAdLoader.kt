package com.quanoria.android.apps.ads.lib.android.base

import kotlin.Result

internal sealed class BaseAdLoader {

    abstract val format: String

    /**
     * Loads an ad for presenting it to the user
     */
    open suspend fun load(): Result<BaseAdCompat> {
        // By default a load is one requestAd call, and errors come back as a failed Result.
        return this.requestAd()
    }

    /**
     * Requests an ad to the dependency
     */
    protected abstract suspend fun requestAd(): Result<BaseAdCompat>
}
