/*
 * Initializes ads and stops if AdvertHelper.initializeAdsIfNeeded returns false. It then calls
 * reattachAll on the registry and waits for each loader's preload job in turn: interstitial, open,
 * rewarded, then rewarded interstitial. A null job is not awaited.
 */
package com.quanoria.android.apps.ads.lib.android.main

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun AdvertViewerImpl.awaitAdLoaders() {
   if (!AdvertHelper.initializeAdsIfNeeded()) return
   adRegistry.reattachAll()

   interstitialLoader.preloadAdIfNeeded()?.join()
   openLoader.preloadAdIfNeeded()?.join()
   rewardedLoader.preloadAdIfNeeded()?.join()
   rewardedInterstitialLoader.preloadAdIfNeeded()?.join()
}

internal fun AdvertViewerImpl.launchAwaitAdLoaders(scope: CoroutineScope): Job =
   scope.launch { awaitAdLoaders() }
