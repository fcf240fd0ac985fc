/*
 * Once the activity is resumed, logs an event and starts a RecommendationFragment whose arguments
 * hold the app list under the key "appsInfo".
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import analytics.Analytics
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment

suspend fun showAppsActivity(activity: FragmentActivity, appsInfo: List<AppInfo>)
{
    activity.withResumed {
        Analytics.logEvent("ShowRecommendationView")
        activity.startShowFragment<RecommendationFragment>(bundleOf("appsInfo" to appsInfo))
    }
}
