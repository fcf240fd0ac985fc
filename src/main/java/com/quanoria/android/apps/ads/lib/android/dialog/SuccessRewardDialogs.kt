/*
 * Builds and shows the success dialog that follows a reward, and later dismisses it. The tag both
 * selects the message and names the fragment, so showing and dismissing must use the same value.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import androidx.fragment.app.FragmentActivity

import bundles.BundleFactory

import com.quanoria.android.apps.ads.lib.android.R

import kotlin.time.Duration
import kotlin.time.DurationUnit

internal object SuccessRewardDialogs {
    fun showSuccessDialog(
        activity: FragmentActivity,
        tag: String,
        duration: Duration
    ): SuccessRewardDialog {
        // Each known tag maps to one string filled with the duration truncated to whole hours, so
        // 2.5 hours gives 2; any other tag throws before the fragment manager is touched.
        val bundle = BundleFactory.create(
            "message" to when (tag) {
                "RewardedInterstitialAdSuccessDialog" -> activity.getString(
                    R.string.forTheNextNHoursReducedAds,
                    duration.toLong(DurationUnit.HOURS).toInt()
                )

                "RemoveAdsRewardedSuccessDialog" -> activity.getString(
                    R.string.forTheNextNHoursAdsWillNotAppear,
                    duration.toLong(DurationUnit.HOURS).toInt()
                )

                "FeatureRewardedSuccessDialog" -> activity.getString(
                    R.string.thisFeatureIsNowUnlocked,
                    duration.toLong(DurationUnit.HOURS).toInt()
                )

                else -> error("Unknown key=$tag")
            }
        )
        val fragmentManager = activity.supportFragmentManager
        // A dialog already added under this tag is shown again instead of creating a new one.
        val existing = fragmentManager.findFragmentByTag(tag) as SuccessRewardDialog?
        if (existing != null) {
            // The bundle built above is not applied here, so the reused dialog keeps the message
            // it was created with.
            existing.showWhenStarted(fragmentManager, activity, tag)
            return existing
        }
        return SuccessRewardDialog::class.java.getDeclaredConstructor().newInstance().apply {
            arguments = bundle
            showWhenStarted(fragmentManager, activity, tag)
        }
    }

    fun dismissSuccessDialog(activity: FragmentActivity, tag: String) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as SuccessRewardDialog?)
            ?.dismissSafely()
    }
}
