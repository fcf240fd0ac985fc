/*
 * No-argument action that runs a hide step for the filters sheet using a coroutine scope and the
 * dialog, sheet and picker state holders. Kind 0 builds the sheet's hide coroutine body with a
 * null continuation and passes it with the scope to a kotlinx.coroutines call. Any other kind
 * delegates to DismissibleSheetOffsets.hide with the same arguments.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.V_2
import kotlin.jvm.internal.Ref

class FiltersSheetHideAction(
    val scope: Za.d_2,
    val pickerStateRef: Ref.ObjectRef<*>,
    val onHide: () -> Unit,
    val showDialog: MutableState<Boolean>,
    val showSheet: MutableState<Boolean>,
    val sheetState: V_2,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val hide = `FiltersBottomSheetKt$FiltersBottomSheet$hide$1`(
                    pickerStateRef, onHide, showDialog, showSheet, sheetState, null
                )
                kotlinx.coroutines.x_2.y(scope, null, null, hide, 3)
            }
            else -> {
                DismissibleSheetOffsets.hide(scope, pickerStateRef, onHide, showDialog, showSheet, sheetState)
            }
        }
    }
}
