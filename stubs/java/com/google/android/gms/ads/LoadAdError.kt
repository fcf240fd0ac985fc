// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String, cause: AdError? = null, val responseInfo: ResponseInfo? = null) :
    AdError(code, message, domain, cause)
