/*
 * Turns a chart axis value into label text, picking the format from the chart's mode. Distance
 * modes go through the distance formatter with the given unit. Time modes show either a clock time
 * or an hours-and-minutes duration, depending on the chart's time mode. The days mode shows a
 * short weekday name. The four constructor values are untyped and are cast on every call to chart
 * data, a formatter, a unit and an optional distance unit.
 */
package app.dispatch

import chart.ChartData
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import java.text.DateFormat
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

class DateFormatter(
    val state: Any,
    val surfaces: Any,
    val cameraDevice: Any,
    val sessionConfig: Any?
) {

    /** The chart's axis label of [d] (TrackerChart, ChartDrawer): [formatLabel]. */
    fun format(d: Double): String = formatLabel(d)

    /**
     * Each call casts the constructor values again, so a wrong type throws ClassCastException here
     * rather than at construction. sessionConfig may be null because it is cast to a nullable
     * DistanceUnit.
     */
    fun formatLabel(d: Double): String {
        val chart = state as ChartData
        val start = chart.type
        val formatterTime = surfaces as UnitFormatter
        val myUnit = cameraDevice as Unit
        val fr = sessionConfig as DistanceUnit?
        val rate = when (start) {
            ChartMode.ELEVATION_OVER_DISTANCE -> {
                (formatterTime as TemperatureFormatter).formatDistance(myUnit, d.toFloat(), fr)
            }
            ChartMode.ELEVATION_OVER_TIME -> {
                val mode = chart.timeMode
                // REAL_TIME treats d as epoch seconds and shows a clock time; any other time mode
                // shows d as an elapsed duration.
                if (mode === ChartTimeMode.REAL_TIME) {
                    formatterTime as TemperatureFormatter
                    // Style 3 is DateFormat.SHORT. d holds seconds and is scaled to milliseconds
                    // after toLong drops any fraction, so d = 90.7 becomes 90000 ms.
                    val formatter = DateFormat.getTimeInstance(3)
                    formatter.format(Date(d.toLong() * 1000))
                } else {
                    (formatterTime as TemperatureFormatter).formatHoursMinutes(d.toLong() * 1000)
                }
            }
            ChartMode.SPEED_OVER_DISTANCE -> {
                (formatterTime as TemperatureFormatter).formatDistance(myUnit, d.toFloat(), fr)
            }
            ChartMode.SPEED_OVER_TIME -> {
                val mode = chart.timeMode
                if (mode === ChartTimeMode.REAL_TIME) {
                    formatterTime as TemperatureFormatter
                    val formatter = DateFormat.getTimeInstance(3)
                    formatter.format(Date(d.toLong() * 1000))
                } else {
                    (formatterTime as TemperatureFormatter).formatHoursMinutes(d.toLong() * 1000)
                }
            }
            ChartMode.DISTANCE_OVER_DAYS -> {
                val defaultVal = Locale.getDefault()
                val finalizedNum = WeekFields.of(defaultVal)
                val firstVal = finalizedNum.getFirstDayOfWeek()
                // d counts from 1 at the locale's first weekday, and DayOfWeek.plus wraps modulo
                // 7. With Monday first, d = 3 gives Wednesday and d = 8 gives Monday again.
                val dayLabel = firstVal.plus(d.toLong() - 1)
                val style = TextStyle.SHORT
                val finalizedLocale = Locale.getDefault()
                dayLabel.getDisplayName(style, finalizedLocale)
            }
        }
        return rate
    }
}
