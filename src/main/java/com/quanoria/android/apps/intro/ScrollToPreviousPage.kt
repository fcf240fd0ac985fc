/*
 * Subtracts one from pagerState.j() and suspends in pagerState.g() with that target, applying no
 * lower bound itself.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * Scroll to the previous page
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToPreviousPage(pagerState: PagerState){
    val targetPage = pagerState.j() - 1
    pagerState.g(targetPage)
}
