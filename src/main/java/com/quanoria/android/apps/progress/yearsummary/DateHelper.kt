/*
 * Truncates a date to the first instant of its year, in the default calendar and time zone.
 */
package com.quanoria.android.apps.progress.yearsummary

import java.util.Calendar
import java.util.Date

/** Date cut of the year summary. */
object DateHelper {
    /**
     * Midnight of the first day of [date]'s year, in the default time zone: the summary counts the
     * trips after it, so its months are the ones of the year it is titled with.
     */
    fun toDate(date: Date): Date = Calendar.getInstance().apply {
        // Day of year 1 is set first, then every time field is zeroed, so any afternoon in March
        // becomes midnight at the start of the year's first day.
        time = date
        set(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
