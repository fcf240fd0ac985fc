package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingProvider
import com.quanoria.android.apps.base.ui.lib.android.util.showActivityErrorDialog

/**
 * A failure is shown to the user as an error dialog instead of being thrown.
 */
internal suspend fun showPrivacyOptionsWithErrorDialog(activity: FragmentActivity) {
   TrackingProvider
      .showPrivacyOptions(activity)
      .onFailure { activity.showActivityErrorDialog(activity.getString(R.string.failedToLoadDataLong), it) }
}
