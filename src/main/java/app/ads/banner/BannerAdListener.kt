/*
 * Sends the ad SDK's load callbacks for one BannerAd into its onLoadResult. A load error is
 * converted first, and success passes null.
 */
package app.ads.banner

import com.quanoria.android.apps.ads.lib.android.util.toMLoadAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(val owner: BannerAd) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val e = adError.toMLoadAdError()
        with(BannerAd) { owner.onLoadResult(e) }
    }

    override fun onAdLoaded() {
        with(BannerAd) { owner.onLoadResult(null) }
    }

}
