package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.internal.a_2
import androidx.compose.runtime.c_2
import com.quanoria.android.apps.intro.LazyItemCountAction
import kotlinx.coroutines.flow.j_2

private suspend fun collectPickerSelection(
    listState: LazyListState,
    visibleItemsMiddle: Int,
    items: List<String>,
    state: TextInputState,
) {
    // Maps the list position to an item label shifted by visibleItemsMiddle, so the label in the
    // middle of the visible rows is the one sent to state.
    j_2
        .m(
            MappedItemFlow(
                c_2.Z(LazyItemCountAction(listState, 1)),
                visibleItemsMiddle,
                items,
            ),
        ).collect(a_2(state, 8))
}
