// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
// Full-screen ads: no instance is ever made here, since their loads fail.
package com.google.android.gms.ads

import android.app.Activity

abstract class FullScreenAd {
    abstract val responseInfo: ResponseInfo
    var fullScreenContentCallback: FullScreenContentCallback? = null
    abstract val adUnitId: String
}
