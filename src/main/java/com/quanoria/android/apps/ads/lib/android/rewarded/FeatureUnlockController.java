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

    /**
     * Delivers the result to at most one pending request and then clears it, so a second result
     * for the same request is ignored.
     */
    public final void onAdResult(AdResult adResult) {
        PresentationData presentationData = pendingRequest;
        if (presentationData != null) {
            presentationData.completion.invoke(adResult);
        }
        pendingRequest = null;
    }

    public final boolean isFeatureUnlocked(String feature) {
        AdvertHelper instance = AdvertHelper.INSTANCE;
        // A feature counts as unlocked whenever ads cannot be shown at all, even if no unlock was
        // ever recorded for it.
        return !AdvertHelper.getCurrentAdConfig().canShowAds() || featureUnlockKey.isActive(feature);
    }

    public final void showAd() {
        // Needs the lifecycle manager instance; without it this throws instead of launching.
        LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
        if (lifecycleManagerImpl != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleManagerImpl.processLifecycle), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeatureRewardedControllerImpl$showAd$1(this, null));
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
