package weekdata

import app.tripdata.DataItemUI
import chart.ChartData
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.Unit

/**
 * This week's summary: which activity types are shown, the summed values over the shown trips,
 * the distance per day of the week, and the units the values are given in.
 */
data class WeekSummaryData(
    val activityTypes: Map<ActivityType, Boolean>,
    val summaryItems: List<DataItemUI>,
    val activityDayChartData: ChartData,
    val distanceUnit: Unit,
    val elevationUnit: Unit,
    val speedUnit: Unit,
)
