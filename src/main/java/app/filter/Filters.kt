package app.filter

import com.quanoria.android.apps.tracker.coremodel.ActivityType

/**
 * activityTypes may be null (every type); timeSpan is never null.
 */
data class Filters(
    val activityTypes: List<ActivityType>?,
    val timeSpan: DateFilter
)
