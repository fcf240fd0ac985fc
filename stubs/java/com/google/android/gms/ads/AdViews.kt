// Stand-in for the Google Mobile Ads SDK (play-services-ads; its dependencies are not all served):
// the members the app calls. There is no ad server here: every load fails as with no network.
// Banner views: an empty view whose loads fail.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    /** The height in pixels on this context's screen (height is in dp). */
    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()

    override fun toString() = "${width}x$height"

    companion object {
        /**
         * Height is fixed at 50 dp here, while the SDK works out the adaptive height from the
         * screen.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)

        @JvmStatic
        fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

abstract class BaseAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var responseInfo: ResponseInfo? = null
        private set

    var adSize: AdSize? = null

    fun loadAd(adRequest: AdRequest) = AdRequest.failLater { error -> adListener?.onAdFailedToLoad(error) }

    /**
     * Does nothing here, and neither do resume and destroy.
     */
    fun pause() {}

    fun resume() {}

    fun destroy() {}
}

class AdView(context: Context) : BaseAdView(context)
