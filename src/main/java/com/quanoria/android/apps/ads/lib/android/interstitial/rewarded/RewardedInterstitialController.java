/*
 * Gatekeeper and callback holder for rewarded interstitial ads. checkBlockReason decides whether
 * an ad may be shown, showAd hands off to the display routine, and completeWith delivers the
 * outcome to the pending callback. That callback is shared mutable state, and completeWith clears
 * it after use.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded;

import kotlin.jvm.functions.Function1;

import admodel.AdResult;


import com.quanoria.android.apps.ads.lib.android.base.AdManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;


public final class RewardedInterstitialController {
    public Function1 pendingCallback;
    public final AdManager baseController;

    public RewardedInterstitialController(AdManager baseController) {
        this.baseController = baseController;
    }

    public final void completeWith(AdResult adResult) {
        Function1 callback = this.pendingCallback;
        if(callback != null) {
            callback.invoke(adResult);
        }
        // Clearing after the call makes each stored callback fire at most once; a second
        // completeWith finds null and does nothing.
        this.pendingCallback = null;
    }

    /**
     * Returns the first reason that applies, checked in this order: global block, config block,
     * active ad limiter, missing preloaded ad; null means showing is allowed.
     */
    public final String checkBlockReason() {
        AdvertHelper advertHelper = AdvertHelper.instance;
        String reason = AdvertHelper.getBlockingReason();
        if(reason != null) {
            return reason;
        }
        reason = AdvertHelper.getCurrentAdConfig().getBlockReason();
        if(reason != null) {
            return reason;
        }
        boolean reducedAds = AdvertHelper.getCurrentAdConfig().getAdLimiter().isActive(null);
        if(reducedAds) {
            return "Already has reduced number of ads";
        }
        boolean requirePreloaded = AdvertHelper.getCurrentAdConfig().getSettings().getRequirePreloadedAd();
        if(requirePreloaded) {
            boolean available = this.baseController.isAdAvailable();
            if(available) {
                return null;
            }
            return "No preloaded ad";
        }
        return null;
    }

    public final void showAd() {
        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        if (lifecycleManager != null) {
            RewardedInterstitialControllerImplKt.mShowAd(this);
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
