/*
 * Acts as a no-argument callback whose behavior is fixed by the constructor used. The
 * activity-only constructor selects mode 0, which closes any rewarded, success and countdown
 * dialogs present in the activity's fragment manager. The scope constructor selects mode 1, which
 * logs an analytics event and opens the feedback sheet.
 */
package com.quanoria.android.apps.ads.lib.android.main

import analytics.Analytics
import logging.AnalyticsLogger
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.dialog.SuccessRewardDialogs
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackSheet
import kotlinx.coroutines.CoroutineScope

internal class FeedbackSheetAction(mode: Int, private val activity: FragmentActivity) : () -> Unit {
    constructor(activity: FragmentActivity) : this(0, activity)

    @Suppress("UNUSED")
    constructor(scope: CoroutineScope, activity: FragmentActivity) : this(1, activity)

    override fun invoke() {
        when(mode) {
            0 -> {
                activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog")?.let { fragment ->
                    (fragment as RewardedDialog).dismissSafely()
                }
                SuccessRewardDialogs.dismissSuccessDialog(activity, "FeatureRewardedSuccessDialog")
                SuccessRewardDialogs.dismissSuccessDialog(activity, "RewardedInterstitialAdSuccessDialog")
                SuccessRewardDialogs.dismissSuccessDialog(activity, "RemoveAdsRewardedSuccessDialog")
                activity.supportFragmentManager.findFragmentByTag("AdCountdownDialog")?.let { fragment ->
                    (fragment as CountdownDialog).dismissSafely()
                }
            }
            else -> {
                AnalyticsLogger.logEvent(Analytics.tracker, "ShowFeedbackSheet")
                // runCatching discards any exception from creating or showing the sheet, so this
                // branch never throws out of invoke.
                runCatching { FeedbackSheet().show(activity.supportFragmentManager, null) }
            }
        }
    }

    /**
     * This is initialized during construction even though it is declared after invoke, so it is
     * already set whenever invoke runs.
     */
    private val mode = mode
}
