/*
 * Composable content for a date range dialog that builds a DateRangeConfirmAction from the same
 * state and passes it to a material3 composable, together with the matching
 * DatePickerButtonContents entry. The public constructors choose the kind the same way
 * DateRangeConfirmAction does, by the order of filterState and pickerStateRef. Each branch calls
 * the DateRangeConfirmAction overload with the same order, so the kinds of the two classes line
 * up.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.filter.DateFilter
import filterstate.FilterState
import kotlin.jvm.internal.Ref

// Confirm button of a date picker dialog: kind 0 sets the end date, kind 1 the start date.
class DateRangeContent private constructor(
    val kind: Int,
    val onRangeChanged: (DateFilter) -> Unit,
    val filterState: FilterState,
    val pickerStateRef: Ref.ObjectRef<*>,
    val showDialog: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    constructor(
        onRangeChanged: (DateFilter) -> Unit,
        filterState: FilterState,
        pickerStateRef: Ref.ObjectRef<*>,
        showDialog: MutableState<Boolean>,
    ) : this(0, onRangeChanged, filterState, pickerStateRef, showDialog)

    constructor(
        onRangeChanged: (DateFilter) -> Unit,
        pickerStateRef: Ref.ObjectRef<*>,
        filterState: FilterState,
        showDialog: MutableState<Boolean>,
    ) : this(1, onRangeChanged, filterState, pickerStateRef, showDialog)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The group is skipped only when the low change bits show nothing changed and the
                // composer is skipping. Otherwise a new action object is built on each
                // composition.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passing filterState before pickerStateRef selects the kind 0 end-date
                    // action, which is paired with endDateConfirm.
                    androidx.compose.material3.e_2.g(
                        DateRangeConfirmAction(onRangeChanged, filterState, pickerStateRef, showDialog),
                        null, false, null, null, null, null, null, null,
                        DatePickerButtonContents.endDateConfirm, composer, 805306368, 510
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The swapped argument order selects the kind 1 start-date action, which is
                    // paired with startDateConfirm.
                    androidx.compose.material3.e_2.g(
                        DateRangeConfirmAction(onRangeChanged, pickerStateRef, filterState, showDialog),
                        null, false, null, null, null, null, null, null,
                        DatePickerButtonContents.startDateConfirm, composer, 805306368, 510
                    )
                }
            }
        }
    }
}
