/*
 * Skips the first call, only setting wasInitialSelect to true, then reports the pager's current
 * page to onSelected on every later call, so the flag must live across calls.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
internal fun notifySelected(
    onSelected: (Int) -> Unit,
    state: PagerState,
    wasInitialSelect: MutableState<Boolean>,
) {
    if (wasInitialSelect.value) {
        onSelected(state.currentPage)
    } else {
        wasInitialSelect.value = true
    }
}
