// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int) {
    override fun toString() = "$majorVersion.$minorVersion.$microVersion"
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>?): Builder = apply { this.testDeviceIds = testDeviceIds.orEmpty() }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}

object MobileAds {
    private var initializationStatus: InitializationStatus? = null
    private var requestConfiguration = RequestConfiguration.Builder().build()

    /** Completes at once with the one adapter (AdMob) not ready: there is no ad server. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        val status = InitializationStatus(
            mapOf("com.google.android.gms.ads.MobileAds" to AdapterStatus(AdapterStatus.State.NOT_READY, "No ad server", 0))
        )
        initializationStatus = status
        android.os.Handler(android.os.Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }

    @JvmStatic
    fun getInitializationStatus(): InitializationStatus? = initializationStatus

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration

    /**
     * Always 0.0.0 here, while the SDK reports its own version.
     */
    @JvmStatic
    fun getVersion() = VersionInfo(0, 0, 0)
}
