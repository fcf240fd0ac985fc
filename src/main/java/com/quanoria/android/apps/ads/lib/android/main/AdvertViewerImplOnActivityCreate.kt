package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.dialog.dismissSuccessDialog

/**
 * Waits until thisRun is at least STARTED, because fragment transactions on a stopped activity can
 * fail; then dismisses all ad dialogs hosted by activity.
 */
internal suspend fun dismissAdDialogsWhenStarted(
   thisRun: FragmentActivity,
   activity: FragmentActivity,
) {
   thisRun.lifecycle.withStarted {
      val dialog = activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog?
      dialog?.dismissSafely()

      // Each success dialog has its own tag, so each one is dismissed separately.
      dismissSuccessDialog(activity, "FeatureRewardedSuccessDialog")
      dismissSuccessDialog(activity, "RewardedInterstitialAdSuccessDialog")
      dismissSuccessDialog(activity, "RemoveAdsRewardedSuccessDialog")

      (activity.supportFragmentManager.findFragmentByTag("AdCountdownDialog") as CountdownDialog?)?.dismissSafely()
   }
}
