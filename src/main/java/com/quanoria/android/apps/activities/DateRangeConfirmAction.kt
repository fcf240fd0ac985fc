/*
 * Confirm action for the date range dialogs. It takes the day selected in a DatePickerState, moves
 * it to the start or end of that day in the default time zone, and reports a CustomTimeSpan that
 * keeps the other bound from the current filter. Kind 0 edits the end bound and kind 1 the start
 * bound. The public constructors choose the kind by parameter order, and every run finishes by
 * setting showDialog to false.
 */
package com.quanoria.android.apps.activities

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import app.filter.CustomTimeSpan
import app.filter.DateFilter
import filterstate.FilterState
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
class DateRangeConfirmAction private constructor(
    val kind: Int,
    val onRangeChanged: (DateFilter) -> Unit,
    val filterState: FilterState,
    val pickerStateRef: Ref.ObjectRef<*>,
    val showDialog: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Placing filterState before pickerStateRef builds kind 0, the end-date action.
     */
    constructor(
        onRangeChanged: (DateFilter) -> Unit,
        filterState: FilterState,
        pickerStateRef: Ref.ObjectRef<*>,
        showDialog: MutableState<Boolean>,
    ) : this(0, onRangeChanged, filterState, pickerStateRef, showDialog)

    /**
     * Placing pickerStateRef before filterState builds kind 1, the start-date action. The swapped
     * order is the only difference between the two overloads.
     */
    constructor(
        onRangeChanged: (DateFilter) -> Unit,
        pickerStateRef: Ref.ObjectRef<*>,
        filterState: FilterState,
        showDialog: MutableState<Boolean>,
    ) : this(1, onRangeChanged, filterState, pickerStateRef, showDialog)

    override fun invoke() {
        when (kind) {
            0 -> {
                val current = filterState.dateFilter
                // The start bound is kept only when the current filter is already a
                // CustomTimeSpan. Any other DateFilter gives a null start.
                val from = (current as? CustomTimeSpan)?.from
                // With no date selected, the let block is skipped and the end bound becomes null.
                val pickedMillis = (pickerStateRef.element as DatePickerState).selectedDateMillis
                // The picked end date is moved to the last second of that day.
                val to: Long? = pickedMillis?.let {
                    // The picker reports the day as UTC-based milliseconds, so year, month and day
                    // are read in UTC. Reading them at UTC−5 would give 19:00 of the previous day
                    // and shift the range back by one day.
                    val utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
                    utc.timeInMillis = it
                    val cal = java.util.Calendar.getInstance()
                    cal.time = java.util.Date(it)
                    // Copies the UTC calendar day onto a calendar in the default zone, so the
                    // bound becomes local clock time on that day instead of UTC midnight.
                    cal.set(
                        utc.get(java.util.Calendar.YEAR),
                        utc.get(java.util.Calendar.MONTH),
                        utc.get(java.util.Calendar.DAY_OF_MONTH),
                    )
                    cal.set(java.util.Calendar.HOUR_OF_DAY, 23)
                    cal.set(java.util.Calendar.MINUTE, 59)
                    cal.set(java.util.Calendar.SECOND, 59)
                    // For example, with the device at UTC+2, the end bound becomes 23:59:59 local
                    // time, which is 21:59:59 UTC on the same day.
                    cal.timeInMillis
                }
                // The new span is reported first, and only then is the dialog closed.
                onRangeChanged(CustomTimeSpan(from, to))
                showDialog.value = false
            }
            else -> {
                val pickedMillis = (pickerStateRef.element as DatePickerState).selectedDateMillis
                // The picked start date is moved to the first second of that day.
                val from: Long? = pickedMillis?.let {
                    val utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
                    utc.timeInMillis = it
                    val cal = java.util.Calendar.getInstance()
                    cal.time = java.util.Date(it)
                    cal.set(
                        utc.get(java.util.Calendar.YEAR),
                        utc.get(java.util.Calendar.MONTH),
                        utc.get(java.util.Calendar.DAY_OF_MONTH),
                    )
                    // This is the same UTC-to-local day transfer as kind 0, but set to 00:00:00
                    // local time. At UTC+2 this gives 22:00 UTC on the previous day.
                    cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
                    cal.set(java.util.Calendar.MINUTE, 0)
                    cal.set(java.util.Calendar.SECOND, 0)
                    cal.timeInMillis
                }
                val current = filterState.dateFilter
                // The end bound is carried over only from an existing CustomTimeSpan, so the two
                // dialogs each edit one side of the same span without dropping the other.
                val to = (current as? CustomTimeSpan)?.to
                onRangeChanged(CustomTimeSpan(from, to))
                showDialog.value = false
            }
        }
    }
}
