/*
 * Turns each AppSettings into an ActivityType by reading the stored integer as an enum position,
 * then passes the result to the downstream collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class ActivityTypeCollector(
    val downstream: FlowCollector<ActivityType>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Stored as an ordinal; out-of-range values fall back to the default.
        val activityTypeIndex = value.activityType
        // A negative index such as -1 yields WALKING rather than throwing an exception.
        val activityType = ActivityType.values().getOrNull(activityTypeIndex)
            ?: ActivityType.WALKING
        downstream.emit(activityType)
    }
}
