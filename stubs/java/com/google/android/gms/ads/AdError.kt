// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String, val cause: AdError? = null)
