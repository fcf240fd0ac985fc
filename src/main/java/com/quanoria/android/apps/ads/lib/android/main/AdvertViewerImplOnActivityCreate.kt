/*
 * Handles the ad dialogs of a FragmentActivity. dismissAdDialogsWhenStarted waits until the
 * lifecycle of thisRun is at least STARTED. It then looks up the rewarded ask dialog, three
 * success dialogs and the countdown dialog by tag and dismisses those present.
 * showRewardedAskDialog builds its arguments from the configured feature unlock duration and shows
 * the dialog under its tag. Both launch helpers run in the activity's lifecycleScope, so they are
 * cancelled when the activity is destroyed.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.dialog.SuccessRewardDialogs.dismissSuccessDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun dismissAdDialogsWhenStarted(
   thisRun: FragmentActivity,
   activity: FragmentActivity,
) {
   thisRun.lifecycle.withStarted {
      val dialog = activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog?
      dialog?.dismissSafely()

      dismissSuccessDialog(activity, "FeatureRewardedSuccessDialog")
      dismissSuccessDialog(activity, "RewardedInterstitialAdSuccessDialog")
      dismissSuccessDialog(activity, "RemoveAdsRewardedSuccessDialog")

      (activity.supportFragmentManager.findFragmentByTag("AdCountdownDialog") as CountdownDialog?)?.dismissSafely()
   }
}

internal fun launchDismissAdDialogsWhenStarted(activity: FragmentActivity): Job =
   activity.lifecycleScope.launch { dismissAdDialogsWhenStarted(activity, activity) }

/**
 * Asks whether to watch a rewarded ad for the feature; its answer comes back under the
 * "RewardedAdDialog" result key. A dialog already under the tag is shown again with its own
 * arguments.
 */
internal fun showRewardedAskDialog(activity: FragmentActivity) {
   // featureUnlockDuration is passed under the key duration as its toString text, such as 24h.
   val bundle = bundleOf("duration" to AdvertHelper.currentAdConfig.config.featureUnlockDuration.toString())
   val fragmentManager = activity.supportFragmentManager
   val existing = fragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog?
   (existing ?: RewardedDialog().apply { arguments = bundle })
      .showDialog(fragmentManager, activity, "RewardedAdDialog")
}
