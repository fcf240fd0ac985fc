package summary

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import stats.SummaryStat

/**
 * One month's summary card: the month's title, the number of days with trips, three summary
 * values over all its trips, and the activity types recorded that month.
 */
data class MonthSummaryData(
    val title: String,
    val dayCount: Int,
    val firstStat: SummaryStat,
    val secondStat: SummaryStat,
    val thirdStat: SummaryStat,
    val activityTypes: List<ActivityType>,
)
