/*
 * Turns the activity-type number stored in each settings snapshot into an ActivityType and
 * forwards it.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.flow.FlowCollector

class ActivityTypeMapper(private val upstream: FlowCollector<ActivityType>) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The number is matched to ActivityType by declaration position, and any number outside
        // that range, such as -1, gives WALKING.
        upstream.emit(ActivityType.values().getOrNull(value.activityType) ?: ActivityType.WALKING)
    }
}
