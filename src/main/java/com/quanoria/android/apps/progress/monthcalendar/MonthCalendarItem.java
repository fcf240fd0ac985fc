/*
 * Empty marker type implemented by month calendar entries such as MonthCalendarContent.
 */
package com.quanoria.android.apps.progress.monthcalendar;

public interface MonthCalendarItem {
}
