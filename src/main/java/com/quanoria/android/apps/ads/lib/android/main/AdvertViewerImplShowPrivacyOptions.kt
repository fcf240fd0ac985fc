/*
 * Shows the ad tracker's privacy options for the activity. When that returns a failed Result, it
 * shows an error dialog with the failedToLoadDataLong string and the exception. The launch helper
 * runs this in the activity's lifecycleScope and returns the Job.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.ads.lib.android.R
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.quanoria.android.apps.base.ui.lib.android.util.showActivityErrorDialog

internal suspend fun showPrivacyOptionsWithErrorDialog(activity: FragmentActivity) {
   with(TrackingHolder.adTracker) { activity.showPrivacyOptions() }
      .onFailure { activity.showActivityErrorDialog(activity.getString(R.string.failedToLoadDataLong), it) }
}

internal fun launchShowPrivacyOptions(activity: FragmentActivity): Job =
   activity.lifecycleScope.launch { showPrivacyOptionsWithErrorDialog(activity) }
