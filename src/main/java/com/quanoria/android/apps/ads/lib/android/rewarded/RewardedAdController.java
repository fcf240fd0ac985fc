package com.quanoria.android.apps.ads.lib.android.rewarded;

import callback.ValueCallback;

import result.AdSuccessResult;

import androidx.lifecycle.w_2;
import androidx.navigation.compose.k_2;

import com.quanoria.android.apps.ads.lib.android.base.AdManager;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import kotlinx.coroutines.x_2;

public final class RewardedAdController {

    public final AdManager adController;
    public ValueCallback pendingCallback;

    public RewardedAdController(AdManager adController) {
        this.adController = adController;
    }

    /**
     * Completes at once with the block reason when config blocks the ad; otherwise the work is
     * launched on the process lifecycle scope, so it outlives any single screen.
     */
    public final void showRewardedAd(boolean withAskDialog, k_2 completion) {
        AdvertHelper instance = AdvertHelper.INSTANCE;
        String blockReason = AdvertHelper.getCurrentAdConfig().getBlockReason();

        if (blockReason != null) {
            completion.invoke(new AdSuccessResult(AdFormat.RewardedAd, blockReason));
        } else {
            LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
            // Throws when the lifecycle manager has not been set, instead of silently dropping the
            // request.
            if (lifecycleManagerImpl != null) {
                x_2.y(w_2.e(lifecycleManagerImpl.processLifecycle), null, null,
                        new AdsFreeRewardedControllerImpl$showAdIfNeeded$2(this, withAskDialog, completion, null), 3);
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
    }
}
