/*
 * Adds the calendar-relative spans and the test that decides whether a trip time passes any
 * DateFilter. For a fixed span, includes copies now, moves the copy back to the span's first
 * midnight and compares time against it, so only the previous year has an upper end. A filter
 * without its own branch, such as DateFilterAll, lets every time through.
 */
package app.filter

import java.util.Calendar

/** Trips started since the beginning of today. */
object DateFilterToday : DateFilter {
    override fun toString(): String = "Today"
}

/** Trips started since the first day of the current week (of the device locale). */
object DateFilterThisWeek : DateFilter {
    override fun toString(): String = "ThisWeek"
}

/** Trips started since the first day of the current month. */
object DateFilterThisMonth : DateFilter {
    override fun toString(): String = "ThisMonth"
}

/** Trips started since the first day of the current year. */
object DateFilterThisYear : DateFilter {
    override fun toString(): String = "ThisYear"
}

/** Trips started in the previous calendar year. */
object DateFilterLastYear : DateFilter {
    override fun toString(): String = "LastYear"
}

/**
 * Whether a trip started at [time] (epoch millis) falls in the span, as seen at [now].
 * A [CustomTimeSpan] bound that is null leaves that side open; both bounds are inclusive.
 */
fun DateFilter.includes(time: Long, now: Calendar = Calendar.getInstance()): Boolean {
    if (this is CustomTimeSpan) {
        return (from == null || time >= from) && (to == null || time <= to)
    }
    // Works on a copy so the caller's now is left unchanged.
    val start = now.clone() as Calendar
    start.set(Calendar.HOUR_OF_DAY, 0)
    start.set(Calendar.MINUTE, 0)
    start.set(Calendar.SECOND, 0)
    start.set(Calendar.MILLISECOND, 0)
    when (this) {
        DateFilterToday -> Unit
        // Example: on a Wednesday with Sunday as the first day of the week, start moves back to
        // Sunday 00:00.
        DateFilterThisWeek -> start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
        DateFilterThisMonth -> start.set(Calendar.DAY_OF_MONTH, 1)
        DateFilterThisYear -> start.set(Calendar.DAY_OF_YEAR, 1)
        DateFilterLastYear -> {
            start.set(Calendar.DAY_OF_YEAR, 1)
            val end = start.timeInMillis
            start.add(Calendar.YEAR, -1)
            // The range is half-open: midnight on the first day of this year already falls outside
            // it.
            return time >= start.timeInMillis && time < end
        }
        else -> return true
    }
    return time >= start.timeInMillis
}
