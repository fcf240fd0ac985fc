/*
 * Sealed wrapper around an AdRequest; request and toAdRequest both return the stored adRequest.
 */
package admodel

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * A built ad request of one of the two networks; loaders pick the SDK load call by its kind.
 */
sealed class AdRequestParams {
    abstract val adRequest: AdRequest

    val request: AdRequest get() = adRequest

    fun toAdRequest(): AdRequest = adRequest
}

/**
 * AdManagerAdRequest is a subclass of AdRequest, so this override narrows the property's type.
 */
class AdManagerRequest(override val adRequest: AdManagerAdRequest) : AdRequestParams()

class AdRequestWithQuery(override val adRequest: AdRequest) : AdRequestParams()

typealias AdRequest2 = AdRequestParams
