/*
 * Jumps the pager straight to initialPage without animation, suspending until the jump is done.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToInitialPage(state: PagerState, initialPage: Int) {
    state.scrollToPage(initialPage)
}
