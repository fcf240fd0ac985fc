/*
 * Shows a rewarded ad unless the current ad config names a block reason. A blocked call invokes
 * completion at once with an AdSuccessResult carrying the reason. Otherwise the show flow is
 * launched on the process lifecycle scope and receives both the ask-dialog flag and the
 * completion.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded;

import kotlin.jvm.functions.Function1;

import admodel.AdSuccessResult;

import com.quanoria.android.apps.ads.lib.android.base.AdManager;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;


public final class RewardedAdController {

    public final AdManager adController;
    public Function1 pendingCallback;

    public RewardedAdController(AdManager adController) {
        this.adController = adController;
    }

    public final void showRewardedAd(boolean withAskDialog, Function1 completion) {
        AdvertHelper instance = AdvertHelper.INSTANCE;
        String blockReason = AdvertHelper.getCurrentAdConfig().getBlockReason();

        if (blockReason != null) {
            // No launch happens on this path, so completion runs synchronously before
            // showRewardedAd returns.
            completion.invoke(new AdSuccessResult(AdFormat.RewardedAd, blockReason));
        } else {
            LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
            // A null lifecycle manager throws instead of calling completion, so the caller gets no
            // result in that case.
            if (lifecycleManagerImpl != null) {
                AdsFreeShowAdIfNeededLambdaKt.launchShowAd(this, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleManagerImpl.processLifecycle), withAskDialog, completion);
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
    }
}
