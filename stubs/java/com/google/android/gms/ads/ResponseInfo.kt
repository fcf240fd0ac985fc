// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
package com.google.android.gms.ads

class AdapterResponseInfo(val adapterClassName: String)

class ResponseInfo(val loadedAdapterResponseInfo: AdapterResponseInfo?, val mediationAdapterClassName: String?) {
    val adapterResponses: List<AdapterResponseInfo> get() = listOfNotNull(loadedAdapterResponseInfo)
}
