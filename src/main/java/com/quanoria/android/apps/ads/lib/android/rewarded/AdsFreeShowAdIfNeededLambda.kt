/*
 * Shows a rewarded ad that earns ad-free time. It gets the current activity, has the controller's
 * ad controller load and show the ad, and, if it was shown, saves an ad-free timestamp edit in the
 * ad-free store for the configured duration. It then either parks the completion on the controller
 * and shows a success dialog, or calls the completion at once with a dismissed result. Any thrown
 * error is turned into an AdFailure. launchShowAd starts the whole flow in a given coroutine
 * scope.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import admodel.AdDismissedResult
import admodel.AdFailure
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.dialog.SuccessRewardDialogs
import com.quanoria.android.apps.ads.lib.android.helpers.AdTimestampEdit
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AdsFreeShowAdIfNeededLambda(
    private val controller: RewardedAdController,
    private val withSuccessDialog: Boolean,
    private val completion: (Any?) -> Unit,
) {

    suspend operator fun invoke() {
        try {
            val activity = AdvertHelper.activity ?: throw IllegalArgumentException("Activity is null")
            // getOrThrow rethrows a failed Result, so load or show errors reach the catch block
            // and become an AdFailure.
            val shouldShow = controller.adController.loadAndShowAd(activity).getOrThrow()
            if (shouldShow) {
                val config = AdvertHelper.currentAdConfig
                val store = config.adFreeState
                val period = config.config.adFreeDuration
                // Ad-free state passes a null key, so every caller shares one pair of timestamp
                // keys.
                val (first, second) = store.keysFor(null)
                // The timestamp update runs on the store's executor
                store.store.edit(AdTimestampEdit(first, second, period))
            }
            if (withSuccessDialog && shouldShow) {
                // Any callback still waiting from an earlier request is failed with "Other ad
                // appeared" before it is replaced, so it is not lost without a result.
                controller.pendingCallback?.invoke(
                    AdFailure(
                        adFormat = AdFormat.RewardedAd,
                        error = Error("Other ad appeared")
                    )
                )
                // completion is not called on this path. It stays on the controller as
                // pendingCallback.
                controller.pendingCallback = completion
                SuccessRewardDialogs.showSuccessDialog(
                    activity = activity,
                    tag = "RemoveAdsRewardedSuccessDialog",
                    duration = AdvertHelper.currentAdConfig.config.adFreeDuration
                )
            } else {
                // Covers both "not shown" (isAdShown false) and "shown but no dialog wanted".
                completion(
                    AdDismissedResult(
                        adFormat = AdFormat.RewardedAd,
                        isAdShown = shouldShow
                    )
                )
            }
        } catch (error: Throwable) {
            completion(AdFailure(AdFormat.RewardedAd, error))
        }
    }
}

/** Runs the flow in scope (the process lifecycle's, so it outlives any single screen). */
internal fun RewardedAdController.launchShowAd(
    scope: CoroutineScope,
    withSuccessDialog: Boolean,
    completion: (Any?) -> Unit,
): Job = scope.launch { AdsFreeShowAdIfNeededLambda(this@launchShowAd, withSuccessDialog, completion)() }
