/*
 * Decides, on each call to perform, whether an app-start open ad may be shown. perform first
 * increments the click counter in openKeyCache. It then runs a chain of checks, and the first
 * non-null block reason wins. With no reason it hands off to showOnAppStart. Otherwise
 * handleNoAdAvailable reports the reason, asks adController to preload and returns
 * NothingToDisplay. The same AdManager answers the availability checks and receives the preload
 * request.
 */
package com.quanoria.android.apps.ads.lib.android.open;

import helpers.ActivityWindowHelper;

import admodel.AdSuccessResult;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.ads.lib.android.base.AdManager;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdClickCounter;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.helpers.FlagActionLambda;
import com.quanoria.android.apps.ads.lib.android.main.AdvertPolicy;
import com.quanoria.android.apps.lifecycle.manager.lib.android.DisplayingDataWithPendingResult;
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentSuspendAction;
import com.quanoria.android.apps.lifecycle.manager.lib.android.NothingToDisplay;


import math.MathUtils;

public final class OpenAdController implements FragmentSuspendAction {
    public final AdManager adController;
    public final AdClickCounter openKeyCache;

    public OpenAdController(AdManager adController) {
        this.adController = adController;
        this.openKeyCache = new AdClickCounter("openKey");
    }

    @Override
    public final Object perform(FragmentActivity activity, kotlin.coroutines.Continuation continuation) {
        String blockReason;
        // Counted on every call, before any check, so blocked attempts still advance the count;
        // the returned value is compared with the threshold below.
        int counter = openKeyCache.increment(null);
        AdvertHelper instance = AdvertHelper.INSTANCE;
        AdvertPolicy advertPolicy = AdvertHelper.getCurrentAdConfig();
        double d = advertPolicy.getConfig().getNumberOfFreezesToShowOpenAd();
        // The threshold is the configured freeze count scaled by the reduction factor and rounded.
        // For example, 4 freezes with factor 0.5 gives 2, so any counter below 2 is blocked.
        int requiredClicks = MathUtils.roundToInt(advertPolicy.getAdReductionFactor() * d);
        if (counter < requiredClicks) {
            blockReason = "Not enough clicks to show ad Counter=" + counter + ", RequiredClicks=" + requiredClicks;
        } else {
            // The order is fixed: the global blocking reason, then the config's own reason, then
            // whether a preloaded ad exists. Each later check runs only when the earlier ones gave
            // null.
            blockReason = AdvertHelper.getBlockingReason();
            if (blockReason == null) {
                blockReason = AdvertHelper.getCurrentAdConfig().getBlockReason();
                if (blockReason == null) {
                    blockReason = adController.isAdAvailable() ? null : "No preloaded ad";
                }
            }
        }

        // Any reason, including the click shortfall, skips showing; only a null reason reaches
        // showOnAppStart.
        return blockReason != null ? handleNoAdAvailable(blockReason) : OpenAdControllerImplOnAppStartKt.showOnAppStart(this, activity);
    }

    private Object handleNoAdAvailable(final String adError) {
        // Availability is checked again here, so the flag is written whenever no ad is loaded,
        // whichever check produced the reason.
        if (!adController.isAdAvailable()) {
            AdvertHelper.getPreferences().edit((kotlin.jvm.functions.Function1) new FlagActionLambda(true, 0));
        }
        // The block reason is reported through an AdSuccessResult tagged with the OpenAd format.
        ActivityWindowHelper.handleResult(new AdSuccessResult(AdFormat.OpenAd, adError));

        // A preload is requested after every blocked attempt, so a later call may find an ad
        // ready.
        adController.preloadAdIfNeeded();
        return NothingToDisplay.INSTANCE;
    }
}
