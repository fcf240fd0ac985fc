// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
package com.google.android.gms.ads.admanager

import android.os.Bundle
import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor(extras: Map<Class<*>, Bundle>) : AdRequest(extras) {
    class Builder : AdRequest.Builder() {
        override fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = apply {
            extras[adapterClass] = networkExtras
        }

        override fun build(): AdManagerAdRequest = AdManagerAdRequest(extras.toMap())
    }
}
