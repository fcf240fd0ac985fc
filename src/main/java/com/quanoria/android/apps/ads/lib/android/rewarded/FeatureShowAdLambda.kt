/*
 * Shows a rewarded ad that unlocks a feature for the configured featureUnlockDuration. It works
 * like the ad-free flow, with three differences. The timestamp keys come from the controller's
 * pending request key. Every result goes to controller.onAdResult instead of a passed callback.
 * The activity is read again before the success dialog is shown.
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

internal class FeatureShowAdLambda(
    private val controller: FeatureUnlockController,
) {

    suspend operator fun invoke() {
        try {
            val activity = AdvertHelper.activity ?: throw IllegalArgumentException("Activity is null")
            val shouldShow = controller.adController.loadAndShowAd(activity).getOrThrow()
            // The duration is read even when the ad is not shown. It is only used for the
            // timestamp edit and the dialog.
            val reward = AdvertHelper.currentAdConfig.config.featureUnlockDuration
            if (shouldShow) {
                val store = controller.featureUnlockKey
                // With no pending request, the key passed is null.
                val (first, second) = store.keysFor(controller.pendingRequest?.key)
                // The timestamp update runs on the store's executor
                store.store.edit(AdTimestampEdit(first, second, reward))
            }
            // A null pendingRequest makes this false, so the result is reported as dismissed.
            if (controller.pendingRequest?.withSuccessDialog == true && shouldShow) {
                // The activity is read again after the ad. If there is none, a failure is reported
                // even though the unlock was already saved above.
                val successActivity = AdvertHelper.activity
                if (successActivity != null) {
                    // onAdResult is not called on this path.
                    SuccessRewardDialogs.showSuccessDialog(
                        activity = successActivity,
                        tag = "FeatureRewardedSuccessDialog",
                        duration = reward
                    )
                } else {
                    controller.onAdResult(
                        AdFailure(
                            adFormat = AdFormat.RewardedAd,
                            error = Error("Activity is null")
                        )
                    )
                }
            } else {
                controller.onAdResult(
                    AdDismissedResult(
                        adFormat = AdFormat.RewardedAd,
                        isAdShown = shouldShow
                    )
                )
            }
        } catch (error: Throwable) {
            // Covers a missing initial activity and any failure from loadAndShowAd.
            controller.onAdResult(AdFailure(AdFormat.RewardedAd, error))
        }
    }
}

/** Runs the flow in scope (the process lifecycle's, so it outlives any single screen). */
internal fun FeatureUnlockController.launchShowAd(scope: CoroutineScope): Job =
    scope.launch { FeatureShowAdLambda(this@launchShowAd)() }
