/*
 * Shows a rewarded interstitial from the lifecycle owner's scope, loading and showing it through
 * baseController for the current activity. When the ad is shown, a reward window of rewardDuration
 * is written to the ad-free store and a success dialog follows. When it is not shown, the caller
 * gets AdCompleted with false, and any thrown error, including a missing activity, is reported as
 * AdFailed.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import admodel.AdCompleted
import admodel.AdFailed
import admodel.AdResult
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.base.AdManager
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.dialog.SuccessRewardDialogs
import com.quanoria.android.apps.ads.lib.android.helpers.AdTimestampEdit
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.launch

/**
 * The same controller as RewardedInterstitialController.java (pendingCallback, completeWith,
 * checkBlockReason live there); this file holds its show flow.
 */
typealias RewardedInterstitialControllerImpl = RewardedInterstitialController

fun RewardedInterstitialController.mShowAd() {
    requireNotNull(LifecycleManagerImpl.instance).lifecycleOwner.lifecycleScope.launch {
        try {
            val activity = AdvertHelper.currentActivity
                ?: throw IllegalArgumentException("Activity is null")

            // getOrThrow turns a failed Result into an exception, so the catch below reports it as
            // AdFailed.
            val shown = baseController.loadAndShowAd(activity).getOrThrow()

            if (shown) {
                val currentAdConfig = AdvertHelper.currentAdConfig
                val adFreeState = currentAdConfig.adFreeState
                val rewardDuration = currentAdConfig.config.rewardDuration
                val (startKey, endKey) = adFreeState.keysFor(null)
                adFreeState.store.edit(
                    AdTimestampEdit(
                        startKey,
                        endKey,
                        rewardDuration
                    )
                )

                // The dialog shows the same duration that was just stored.
                SuccessRewardDialogs.showSuccessDialog(
                    activity,
                    "RewardedInterstitialAdSuccessDialog",
                    AdvertHelper.currentAdConfig.config.rewardDuration
                )
            } else {
                completeWith(
                    AdCompleted(
                        AdFormat.RewardedInterstitialAd,
                        false
                    )
                )
            }
        } catch (e: Throwable) {
            completeWith(AdFailed(AdFormat.RewardedInterstitialAd, e))
        }
    }
}
