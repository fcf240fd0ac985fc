package com.quanoria.android.apps.uitrip

import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import Za.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches the sheet's hide work in [scope]. */
internal class HideSheetAction(
    private val scope: d_2,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val onHide: () -> Unit,
    private val visibleState: Y_2<Any?>,
    private val detailState: Y_2<Any?>,
    private val progressState: V_2,
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine and returns at once, so hide runs asynchronously and
        // repeated invocations may overlap.
        scope.launch { hide(jobRef, onHide, visibleState, detailState, progressState) }
    }
}
