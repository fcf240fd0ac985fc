package calendar

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.time.YearMonth

/**
 * The progress calendar: the month it opens at ([value]) and, per month with trips, the activity
 * types recorded on each day of that month (one entry per trip).
 */
data class MonthCalendarData(
    val value: YearMonth,
    val activities: Map<YearMonth, Map<Int, List<ActivityType>>>,
)
