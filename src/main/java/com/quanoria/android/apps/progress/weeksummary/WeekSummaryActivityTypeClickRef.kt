/*
 * Forwards each activity type it receives to the bound view model's onActivityTypeClick, so that
 * handler can be passed as a plain callback.
 */
package com.quanoria.android.apps.progress.weeksummary

import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal class WeekSummaryActivityTypeClickRef(private val receiver: WeekSummaryViewModel) :
    Function1<ActivityType, Unit> {
    override operator fun invoke(activityType: ActivityType) {
        receiver.onActivityTypeClick(activityType)
    }
}
