/*
 * Handles a click on one activity type: shows an advert, then in its callback logs an analytics
 * event and passes the type on.
 */
package com.quanoria.android.apps.progress.weeksummary

import analytics.Analytics
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal class ActivityTypeClickAction(
    val `$activityType`: ActivityType,
    val `$onClick`: Function1<ActivityType, Unit>
) : Function0<Unit> {
    override operator fun invoke() {
        // Throws IllegalArgumentException if no advert viewer is set.
        requireNotNull(AdvertHelper.advertViewer)
            .showAd(null, null) {
                val type = `$activityType`.value
                Analytics.tracker.logEvent(type, "SettingsActivityType")
                `$onClick`(`$activityType`)
            }
    }
}
