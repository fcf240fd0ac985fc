/*
 * Truncates a date to the start of its week, using the default calendar, locale and time zone.
 */
package com.quanoria.android.apps.progress.weeksummary

import java.util.Calendar
import java.util.Date

/** Midnight of the first day (in the default locale) of the week this date falls in. */
fun Date.getStartOfWeek(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // This runs after the time has been cleared. With Sunday as the first day of the week, a
    // Wednesday moves back three days to that Sunday at midnight.
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    return calendar.time
}
