/*
 * Fills one pager page by building two scroll callbacks over the shared pager state. It forwards
 * them, along with the caller's callbacks, to PagerContent and passes no boat list.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import boat.Boat
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun PagerScope.PagerContentLambda(
    page: Int,
    title: String,
    onBoatClick: (Boat) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    scope: CoroutineScope,
    pagerState: PagerState,
    onPageChange: (Int) -> Unit,
    isMotorboat: Boolean,
    onRetry: (Boolean) -> Unit,
) {
  // Remembered per scope and pagerState pair, so recomposing a page reuses both callback objects.
  // The two differ only in the constant argument.
  val goBack: () -> Unit = remember(scope, pagerState) { PagerScrollAction(scope, pagerState, 0) }
  val goForward: () -> Unit = remember(scope, pagerState) { PagerScrollAction(scope, pagerState, 3) }
  PagerContent(page = page, title = title, onBoatClick = onBoatClick, onBack = onBack, onNext = onNext,
      goBack = goBack, goForward = goForward, onPageChange = onPageChange, isMotorboat = isMotorboat,
      onRetry = onRetry, boats = null)
}
