/*
 * Wraps a MonthCalendarData as the content kind of MonthCalendarItem. Equality, hashing and the
 * Content(data=...) text all defer to the wrapped data, so two wrappers of equal data compare and
 * hash alike.
 */
package com.quanoria.android.apps.progress.monthcalendar;

import calendar.MonthCalendarData;

public final class MonthCalendarContent implements MonthCalendarItem {
    public final MonthCalendarData data;

    public MonthCalendarContent(MonthCalendarData data) {
        this.data = data;
    }

    // Equal when the data matches
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MonthCalendarContent && this.data.equals(((MonthCalendarContent) obj).data));
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ")";
    }
}
