package com.quanoria.android.apps.skiresorts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Wraps item content so that composing the last index, for example 19 of 20, calls onLoadMore.
 */
fun SkiResortsListItem(
    itemCount: Int,
    onLoadMore: () -> Unit,
    content: @Composable (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    content(index)
    // Request the next page once the last item is composed.
    if (index == itemCount - 1) {
        // Can run again on every recomposition of the last item, so onLoadMore must tolerate
        // repeat calls.
        onLoadMore()
    }
}
