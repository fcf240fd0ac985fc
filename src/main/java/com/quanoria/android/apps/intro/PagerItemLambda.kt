/*
 * Draws one circular page indicator whose size animates between 6 dp and 10 dp. The caller chooses
 * the color, and the size depends on the pager's current page and the lazy row's visible range.
 */
package com.quanoria.android.apps.intro

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun PagerItemLambda(
    pagerState: PagerState,
    lazyState: LazyListState,
    pageIndex: Int,
    indicatorColor: Color,
) {
  val currentPage: Int = pagerState.currentPage
  // derivedStateOf recomposes only when the first visible index changes, not on every scroll
  // offset. remember has no key, so it keeps the first lazyState it saw.
  val visibleIndex: State<Int> = remember { derivedStateOf { lazyState.firstVisibleItemIndex } }
  // Falls back to 0 when nothing is visible, which makes the range test fail. With first visible 0
  // and last visible 2, page 1 passes 1 <= 1 < 2 and grows to 10 dp.
  val lastVisibleIndex: Int = lazyState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
  // The indicator grows for the current page and for pages inside the visible range.
  val animSize: Dp by animateDpAsState(
      targetValue = if (pageIndex == currentPage
          || visibleIndex.value + 1 <= pageIndex && pageIndex < lastVisibleIndex) 10.dp else 6.dp,
      label = "")
  Box(modifier = Modifier.padding(all = 8.dp).background(color = indicatorColor, shape = CircleShape)
      .size(animSize))
}
