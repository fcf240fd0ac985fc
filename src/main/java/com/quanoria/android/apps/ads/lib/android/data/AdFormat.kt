/*
 * Lists the ad formats the library distinguishes, from interstitial to banner.
 */
package com.quanoria.android.apps.ads.lib.android.data

enum class AdFormat {
    InterstitialAd,
    OpenAd,
    RewardedAd,
    RewardedInterstitialAd,
    BannerAd
}
