/*
 * Tracks which features a rewarded ad has unlocked and routes ad results back to the request that
 * is waiting. A feature counts as unlocked when the current config forbids ads or its entry in
 * featureUnlockKey is active. showAd starts the ad flow on the process lifecycle scope, and
 * onAdResult hands the outcome to the completion stored in pendingRequest.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded;

import admodel.AdResult;

import com.quanoria.android.apps.ads.lib.android.helpers.AdTimedState;

import com.quanoria.android.apps.ads.lib.android.base.AdManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;


public final class FeatureUnlockController {
    public final AdTimedState featureUnlockKey;
    public final AdManager adController;
    public PresentationData pendingRequest;

    public FeatureUnlockController(AdManager adController) {
        this.adController = adController;
        this.featureUnlockKey = new AdTimedState("FeatureUnlock");
    }

    public final void onAdResult(AdResult adResult) {
        PresentationData presentationData = pendingRequest;
        if (presentationData != null) {
            presentationData.getCompletion().invoke(adResult);
        }
        // Cleared even when it was already null, so a stored request receives at most one result;
        // later results find nothing to call until a new request is stored.
        pendingRequest = null;
    }

    public final boolean isFeatureUnlocked(String feature) {
        AdvertHelper instance = AdvertHelper.INSTANCE;
        // When ads are not allowed at all, every feature counts as unlocked, whatever its timed
        // state.
        return !AdvertHelper.getCurrentAdConfig().canShowAds() || featureUnlockKey.isActive(feature);
    }

    /** Whether the feature may be used now (unlocked, or no ads at all); callers' name. */
    public final boolean hasReward(String feature) {
        return isFeatureUnlocked(feature);
    }

    public final void showAd() {
        LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
        // Throws IllegalArgumentException when the lifecycle manager instance has not been set,
        // instead of skipping the ad.
        if (lifecycleManagerImpl != null) {
            FeatureShowAdLambdaKt.launchShowAd(this, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleManagerImpl.processLifecycle));
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
