package model

import app.filter.DateFilter
import com.quanoria.android.apps.tracker.coremodel.ActivityType

/**
 * The activities list's filter as the screen edits it: the selected activity types (toggled in
 * place) and the time span.
 */
data class ActivityFilterState(
    val activityTypes: MutableList<ActivityType>,
    var timeSpan: DateFilter,
) {
    /** The time span, as the date range's confirm action names it. */
    val dateFilter: DateFilter get() = timeSpan
}
