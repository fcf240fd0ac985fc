/*
 * Builds the pager page lambda that draws one title per page. Each title is uppercased, bold and
 * centred, and tapping it animates the pager to that page. Size follows the caller's selected
 * flag. Colour follows the pager's current page, and opacity follows the live scroll position. The
 * selected colour is read from the shared Ref.LongRef while composing, so the caller can change it
 * without building a new lambda.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue

internal fun PagerTitleContent(
    titles: List<String>,
    selected: Boolean,
    pagerState: PagerState,
    selectedColorRef: Ref.LongRef,
    interactionSource: MutableInteractionSource,
    coroutineScope: CoroutineScope
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val title = titles[page].uppercase()

    val textStyle = if (selected) {
        // Size depends only on the selected argument, while colour below depends on the pager's
        // current page, so the two can disagree.
        MaterialTheme.typography.titleLarge
    } else {
        MaterialTheme.typography.titleMedium
    }
    // The selected color is held as the packed color value
    val color = if (pagerState.currentPage == page) {
        Color(selectedColorRef.element.toULong())
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    Text(
        title,
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(page) }
                }
            )
            .padding(vertical = 4.dp)
            .graphicsLayer {
                // Distance in pages from the scroll position. For example, currentPage 2, page 3
                // and fraction 0.25 give 0.75 and alpha 0.625. Pages one or more away are clamped
                // to half opacity.
                val pageOffset =
                    ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                alpha = 1f - pageOffset.coerceIn(0f, 1f) * 0.5f
            },
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
