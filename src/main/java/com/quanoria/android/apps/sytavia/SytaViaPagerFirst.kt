/*
 * Animates the pager to the page at index 1, suspending until the scroll animation ends.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.pager.PagerState

internal class SytaViaPagerFirst(private val pagerState: PagerState) : suspend () -> Unit {
    override suspend fun invoke() = pagerState.animateScrollToPage(1)
}
