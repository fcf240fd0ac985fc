package com.quanoria.android.apps.ads.lib.android.main

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

/**
 * Returns at once when ads are not initialized; otherwise clears the registry, then waits for
 * every in-flight load.
 */
internal suspend fun AdvertViewerImpl.awaitAdLoaders() {
   if (!AdvertHelper.initializeAdsIfNeeded()) return
   adRegistry.clear()

   // A null job means that loader has nothing in flight, so it is skipped.
   interstitialLoader.job?.join()
   openLoader.job?.join()
   rewardedLoader.job?.join()
   rewardedInterstitialLoader.job?.join()
}
