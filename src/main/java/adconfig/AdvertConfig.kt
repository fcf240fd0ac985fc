/*
 * Mutable builder for the ads library's config: callers assign the properties they need, then
 * build passes every current value positionally to AdvertViewerConfigImpl, followed by the builder
 * itself. The arguments are positional and several neighbours share a type (String?, Int,
 * Duration). Their order in build must therefore match the constructor's, because swapped values
 * would still compile.
 */
package adconfig

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerConfigImpl
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerConfigType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import premium.PremiumOfferAction

/**
 * Builder of the ads library's config (AdvertViewerConfigImpl): the app sets its ad unit ids and
 * test devices; the counters and durations keep the values below unless set.
 */
class AdvertConfig(val flags: Int) {
    var type: AdvertViewerConfigType = AdvertViewerConfigType.Admob
    /**
     * The five unit ids stay null unless assigned, and build passes the nulls through as they are.
     */
    var interstitialId: String? = null
    var rewardedInterstitialId: String? = null
    var openId: String? = null
    var bannerId: String? = null
    var rewardedId: String? = null
    var testDevices: List<String> = emptyList()
    var eventCallback: ((String) -> Unit)? = null
    var numberOfClicksToShowInterstitial: Int = 5
    var numberOfInterstitialToShowRewardedInterstitial: Int = 3
    var adReductionAfterRewardedInterstitialInPercent: Int = 50
    var numberOfFreezesToShowOpenAd: Int = 2
    /**
     * Durations are kotlin.time values; initialAdsDelay starts at Duration.ZERO.
     */
    var preloadDelay: Duration = 5.seconds
    var loadTimeout: Duration = 10.seconds
    var minTimeBetweenAd: Duration = 60.seconds
    var allowOnlyPreloadedInterstitials: Boolean = false
    var adReductionDuration: Duration = 24.hours
    var adFreeDuration: Duration = 24.hours
    var featureUnlockDuration: Duration = 24.hours
    var inlineBannerFrequency: Int = 5
    var shouldBlockUserIfNoConsent: Boolean = false
    var initialAdsDelay: Duration = Duration.ZERO
    var openPremiumCallback: PremiumOfferAction? = null

    /**
     * Each call creates a new config from the values set at that moment.
     */
    fun build(): AdvertViewerConfigImpl = AdvertViewerConfigImpl(
        type,
        interstitialId,
        rewardedInterstitialId,
        openId,
        bannerId,
        rewardedId,
        testDevices,
        numberOfClicksToShowInterstitial,
        numberOfInterstitialToShowRewardedInterstitial,
        adReductionAfterRewardedInterstitialInPercent,
        numberOfFreezesToShowOpenAd,
        preloadDelay,
        loadTimeout,
        minTimeBetweenAd,
        allowOnlyPreloadedInterstitials,
        adReductionDuration,
        adFreeDuration,
        featureUnlockDuration,
        inlineBannerFrequency,
        shouldBlockUserIfNoConsent,
        initialAdsDelay,
        openPremiumCallback,
        this,
    )
}
