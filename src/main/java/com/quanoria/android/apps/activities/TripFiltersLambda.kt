/*
 * One callback type serves several sheets. Kinds 0 to 9 react to a measured IntSize, and kind 10
 * adds sheet items to a lazy list. For a size, the value is stored in sizeState, and then one of
 * five sheet offset helpers is updated with both size states, three extra MutableStates, the sheet
 * state, the scope and the picker reference. The untyped primary, secondary and tertiary fields
 * hold MutableStates for kinds 0 to 9 and functions for kind 10, and they are cast back at each
 * use.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.V_2
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class TripFiltersLambda private constructor(
    val kind: Int,
    val primary: Any,
    val scope: Za.d_2,
    val pickerStateRef: Ref.ObjectRef<*>,
    val secondary: Any,
    val sizeState: MutableState<IntSize>,
    val otherSizeState: MutableState<IntSize>,
    val sheetState: V_2,
    val tertiary: Any,
) : (Any?) -> Unit {

    /**
     * This constructor fixes kind 10, the lazy-list branch, and accepts only function values for
     * primary, secondary and tertiary, matching the casts made there.
     */
    constructor(
        primary: Function1<*, *>,
        scope: Za.d_2,
        pickerStateRef: Ref.ObjectRef<*>,
        secondary: Function0<*>,
        sizeState: MutableState<IntSize>,
        otherSizeState: MutableState<IntSize>,
        sheetState: V_2,
        tertiary: Function0<*>,
    ) : this(10, primary, scope, pickerStateRef, secondary, sizeState, otherSizeState, sheetState, tertiary)

    /**
     * The caller supplies the kind, and it must be 0 to 9. Any other value reaches the lazy-list
     * branch, which casts these MutableStates to functions and throws ClassCastException.
     */
    constructor(
        sizeState: MutableState<IntSize>,
        scope: Za.d_2,
        otherSizeState: MutableState<IntSize>,
        primary: MutableState<*>,
        secondary: MutableState<*>,
        sheetState: V_2,
        pickerStateRef: Ref.ObjectRef<*>,
        tertiary: MutableState<*>,
        kind: Int,
    ) : this(kind, primary, scope, pickerStateRef, secondary, sizeState, otherSizeState, sheetState, tertiary)

    // Even kinds pass the updated size state first, odd kinds pass it second.
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be an IntSize. Storing it before the update means the helper
                // already finds the new size in sizeState.
                val size = value as IntSize
                sizeState.value = size
                // Kinds 0 and 1 use SheetOffsets in this package, 2 and 3 use
                // DismissibleSheetOffsets, 4 and 5 the activitydetails one, 6 and 7 the sytavia
                // one, and 8 and 9 the uitrip one.
                SheetOffsets.update(
                    scope, sizeState, otherSizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            // For example, if kind 1 receives a size of 400 by 1200, it stores it in sizeState.
            // The helper then gets that state as its second size argument and otherSizeState as
            // its first. This lets two measured parts share one helper without knowing which part
            // reported.
            1 -> {
                val size = value as IntSize
                sizeState.value = size
                SheetOffsets.update(
                    scope, otherSizeState, sizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            // This branch is the same as kind 0, except that the update goes to
            // DismissibleSheetOffsets in this package.
            2 -> {
                val size = value as IntSize
                sizeState.value = size
                DismissibleSheetOffsets.update(
                    scope, sizeState, otherSizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            3 -> {
                val size = value as IntSize
                sizeState.value = size
                DismissibleSheetOffsets.update(
                    scope, otherSizeState, sizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            4 -> {
                val size = value as IntSize
                sizeState.value = size
                com.quanoria.android.apps.activitydetails.SheetOffsets.update(
                    scope, sizeState, otherSizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            // Like kind 1, the two size states are swapped here, so the newly stored size reaches
            // the activitydetails helper as its second size.
            5 -> {
                val size = value as IntSize
                sizeState.value = size
                com.quanoria.android.apps.activitydetails.SheetOffsets.update(
                    scope, otherSizeState, sizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            6 -> {
                val size = value as IntSize
                sizeState.value = size
                com.quanoria.android.apps.sytavia.SheetOffsets.update(
                    scope, sizeState, otherSizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            7 -> {
                val size = value as IntSize
                sizeState.value = size
                com.quanoria.android.apps.sytavia.SheetOffsets.update(
                    scope, otherSizeState, sizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            // This branch is the uitrip version of kind 0, with sizeState passed first.
            8 -> {
                val size = value as IntSize
                sizeState.value = size
                com.quanoria.android.apps.uitrip.SheetOffsets.update(
                    scope, sizeState, otherSizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            9 -> {
                val size = value as IntSize
                sizeState.value = size
                com.quanoria.android.apps.uitrip.SheetOffsets.update(
                    scope, otherSizeState, sizeState, primary as MutableState<*>, secondary as MutableState<*>,
                    sheetState, pickerStateRef, tertiary as MutableState<*>
                )
            }
            else -> {
                // Here the value is a LazyListScope rather than a size. The item content is built
                // from the function fields and the shared scope, sheet state and size states.
                val listScope = value as androidx.compose.foundation.lazy.LazyListScope
                val content = SheetItemContent(
                    primary as Function1<*, *>, scope, pickerStateRef, secondary as Function0<*>,
                    sizeState, otherSizeState, sheetState, tertiary as Function0<*>
                )
                // The content is wrapped as a tracked composable lambda instance before it is
                // passed, with the list scope, to the lazy list call.
                androidx.compose.foundation.lazy.LazyListScope.a(
                    listScope, 4, null,
                    androidx.compose.runtime.internal.composableLambdaInstance(2011068555, true, content), 6
                )
            }
        }
    }
}
