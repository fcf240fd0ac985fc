/*
 * Wraps a sheet-hiding request as a no-argument callback, so UI code can trigger it without owning
 * a coroutine.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HideSheetAction(
    private val scope: CoroutineScope,
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val onHide: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val sheetValue: MutableState<SheetValue>
) : () -> Unit {

    override fun invoke() {
        // Returns at once: hideSheet runs later in scope, and the Job that launch returns is
        // neither stored nor returned.
        scope.launch {
            hideSheet(jobHolder, onHide, visibleState, expandedState, sheetValue)
        }
    }
}
