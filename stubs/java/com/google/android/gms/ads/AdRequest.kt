// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
package com.google.android.gms.ads

import android.os.Bundle

open class AdRequest protected constructor(val networkExtras: Map<Class<*>, Bundle>) {
    open class Builder {
        protected val extras = LinkedHashMap<Class<*>, Bundle>()

        open fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = apply {
            extras[adapterClass] = networkExtras
        }

        open fun build(): AdRequest = AdRequest(extras.toMap())
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3
        const val ERROR_CODE_MEDIATION_NO_FILL = 9

        /** What every load answers on this machine. */
        @JvmStatic
        fun noNetworkError() = LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error: no ad server", "com.google.android.gms.ads")

        /** Reports [noNetworkError] to [onFailed] on the main thread, as the SDK reports a failed load. */
        @JvmStatic
        fun failLater(onFailed: (LoadAdError) -> Unit) {
            android.os.Handler(android.os.Looper.getMainLooper()).post { onFailed(noNetworkError()) }
        }
    }
}
