/*
 * Fills a lazy row with page indicators. For each page index it picks a color by comparing the
 * index with the pager's current page, then adds a keyed item drawn by PagerItemLambda.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.v_2

internal class PagerIndicatorRowLambda(
    private val pagerState: PagerState,
    private val lazyState: LazyListState,
): (LazyListScope) -> Unit {
  public override operator fun invoke(scope: LazyListScope) {
    // One indicator per intro page; the current page gets the highlight color.
    for (pageIndex in 0 until 2) {
      val indicatorColor: Color = if (pagerState.currentPage == pageIndex) v_2.f else v_2.e
      // Stable string keys let the lazy list keep each item's state, such as its size animation,
      // across recompositions.
      scope.item(key = "item$pageIndex") {
        PagerItemLambda(
            pagerState = pagerState,
            lazyState = lazyState,
            pageIndex = pageIndex,
            indicatorColor = indicatorColor,
        )
      }
    }
  }
}
