/*
 * Same step as scrollToNextPage: passes pagerState.j() plus one to pagerState.g(), suspending
 * until it returns.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToNextPageFromTap(pagerState: PagerState) {
    val targetPage = pagerState.j() + 1
    pagerState.g(targetPage)
}
