/*
 * Zero-argument actions bound to an AdvertViewerImpl and chosen by variant. Variants 0 to 2 report
 * a dismissed result flagged true to, respectively, the feature-unlock controller, the rewarded
 * interstitial controller, or the rewarded ad helper's pending callback. Any other variant asks
 * the rewarded interstitial controller to show its ad. Every variant returns Unit.
 */
package com.quanoria.android.apps.ads.lib.android.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import admodel.AdDismissedResult;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialController;
import com.quanoria.android.apps.ads.lib.android.rewarded.FeatureUnlockController;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;

import kotlin.Unit;

public final class AdvertActionLambda implements Function0<Object> {
    public final int variant;
    public final AdvertViewerImpl controller;

    public AdvertActionLambda(AdvertViewerImpl advertViewerImpl, int variant) {
        this.variant = variant;
        this.controller = advertViewerImpl;
    }

    @Override
    public final Object invoke() {
       AdDismissedResult adDismissedResult;
       Unit unit = Unit.INSTANCE;

       switch (variant) {
           case 0:
               adDismissedResult = new AdDismissedResult(AdFormat.RewardedAd, true);
               FeatureUnlockController targetField = this.controller.rewardedController;
               // getClass throws NullPointerException if the controller field is null, before any
               // result is delivered.
               targetField.getClass();
               targetField.onAdResult(adDismissedResult);
               return unit;

           case 1:
               adDismissedResult = new AdDismissedResult(AdFormat.RewardedInterstitialAd, true);
               RewardedInterstitialController rewardedInterstitialController = this.controller.rewardedInterstitialController;
               rewardedInterstitialController.getClass();
               rewardedInterstitialController.completeWith(adDismissedResult);
               break;

           case 2:
               RewardedAdController rewardedHelper = this.controller.rewardedHelper;
               rewardedHelper.getClass();
               adDismissedResult = new AdDismissedResult(AdFormat.RewardedAd, true);
               // Does what RewardedInterstitialController.completeWith does, inline: invoke the
               // pending callback if one is set, then clear it so it cannot fire twice.
               Function1 callback = rewardedHelper.pendingCallback;
               if(callback != null) {
                   callback.invoke(adDismissedResult);
               }
               rewardedHelper.pendingCallback = null;
               break;

           default:
               RewardedInterstitialController rewardedInterstitialController2 = this.controller.rewardedInterstitialController;
               // showAd throws IllegalArgumentException when no LifecycleManagerImpl instance
               // exists.
               rewardedInterstitialController2.showAd();
       }
       return unit;
    }
}
