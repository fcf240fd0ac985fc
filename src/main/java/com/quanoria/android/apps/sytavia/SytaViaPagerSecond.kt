/*
 * Animates the pager to the page at index 0, suspending until the scroll animation ends.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.pager.PagerState

internal class SytaViaPagerSecond(private val pagerState: PagerState) : suspend () -> Unit {
    override suspend fun invoke() = pagerState.animateScrollToPage(0)
}
