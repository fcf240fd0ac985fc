/*
 * A stateless singleton calendar item; its toString returns "Loading".
 */
package com.quanoria.android.apps.progress.monthcalendar

/** The calendar before the trips are read. */
object MonthCalendarLoading : MonthCalendarItem {
    override fun toString(): String = "Loading"
}
