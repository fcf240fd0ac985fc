/*
 * Error state of the month calendar, carrying a failure description.
 */
package com.quanoria.android.apps.progress.monthcalendar

data class MonthCalendarError(
        val description: String,
) : MonthCalendarItem {
    override fun toString(): String = "Error(description=$description)"
}
