/*
 * Maps a month index to a CalendarMonth. Kind 0 reads the stored entry from state.store. Any other
 * kind computes the month from startMonth, firstDayOfWeek and outDateStyle.
 */
package app.calendar

import app.calendar.data.MonthData
import com.kizitonwose.calendar.core.OutDateStyle

class MonthItemProvider(val state: CalendarState, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // The index is used as-is. For kind 0, bounds are left to state.store, and other kinds
        // accept any Int offset from startMonth.
        val monthIndex = o as Int
        return when (kind) {
            0 -> state.store[monthIndex]
            else -> {
                val startMonth = state.startMonth
                val firstDayOfWeek = state.firstDayOfWeek.value
                val outDateStyle = state.outDateStyle.value

                val calendarMonth = startMonth.plusMonths(monthIndex.toLong())
                val firstDay = calendarMonth.atDay(1)
                val firstDoW = firstDay.dayOfWeek
                // Counts the leading days from the previous month. For example, a month starting
                // on Wednesday (ordinal 2) gives 2 when weeks start on Monday (ordinal 0), and (2
                // - 6 + 7) % 7 = 3 when they start on Sunday (ordinal 6). The + 7 keeps the result
                // non-negative.
                val inDateOffset = (firstDoW.ordinal - firstDayOfWeek.ordinal + 7) % 7
                val monthTotal = calendarMonth.lengthOfMonth() + inDateOffset
                // Rounds up to full weeks. For example, 31 days plus 3 leading days makes 34,
                // leaving a remainder of 6, so 1 trailing day gives a spanCount of 35, which is 5
                // rows.
                val remaining = monthTotal % 7
                val daysAfter = if (remaining != 0) 7 - remaining else 0
                val spanCount = monthTotal + daysAfter
                // For any style other than EndOfRow, the grid is padded to 6 rows. With 5 rows
                // that adds (6 - 5) * 7 = 7 days, so the trailing total becomes 8 and the grid has
                // 42 cells. EndOfRow adds nothing.
                val outDateOffset = if (outDateStyle != OutDateStyle.EndOfRow) (6 - (spanCount / 7)) * 7 else 0

                // Builds the MonthData from these offsets but returns only its calendarMonth
                // property.
                MonthData(calendarMonth, inDateOffset, daysAfter + outDateOffset).calendarMonth
            }
        }
    }
}
