package com.quanoria.android.apps.intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlin.math.max

//It syncs the indicator scroll with the chosen page to ensure that the indicator remains visible and in sync with the user's current intro
//step
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun syncIndicatorScroll(
    pagerState: PagerState,
    indicatorScrollState: LazyListState,
) {
    // If the layout list read below is empty, last() throws NoSuchElementException.
    val currentPage = pagerState.j()
    val totalItems = indicatorScrollState.h().j.size
    val lastVisibleItem = indicatorScrollState.h().j.last().a_5
    val firstVisibleItem = indicatorScrollState.d.b.h()

    // Past the visible window: passes currentPage - totalItems + 2, e.g. page 7 with 4 items gives
    // 5.
    if (currentPage > lastVisibleItem - 1) {
        indicatorScrollState.f(
            currentPage - totalItems + 2
        )
    } else if (currentPage <= firstVisibleItem + 1) {
        // Near the start: passes the page before, clamped so page 0 gives 0, never negative.
        indicatorScrollState.f(max(currentPage - 1, 0))
    }
}
