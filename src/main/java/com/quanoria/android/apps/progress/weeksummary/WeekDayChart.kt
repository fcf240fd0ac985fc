/*
 * Draws one bar per value of the week's chart data, centred in equal slots and scaled against the
 * largest value.
 */
package com.quanoria.android.apps.progress.weeksummary

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import chart.ChartData

/**
 * The week's day chart: one bar per point of [data] (the distance of each day of the week, in
 * order), each as high as its share of the longest day.
 */
@Composable
fun WeekDayChart(data: ChartData, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.primary
    val values = data.data.map { it.value }
    // The largest value fills the full height. If every value is zero or negative, or the list is
    // empty, max falls back to 1f so the division below never divides by zero.
    val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
    Canvas(modifier = modifier.fillMaxWidth()) {
        if (values.isEmpty()) return@Canvas
        // Each value gets an equal slot, and its bar takes 60% of that slot, centred. A width of
        // 700 with 7 values gives slot 100 and bar 60, so the first bar spans x 20 to 80.
        val slot = size.width / values.size
        val barWidth = slot * 0.6f
        values.forEachIndexed { index, value ->
            val height = size.height * (value / max)
            // Bars grow up from the bottom edge. A value of 5 against a max of 10 on a 200 px
            // canvas gives a 100 px bar whose top is at y 100.
            drawRect(
                color = color,
                topLeft = Offset(index * slot + (slot - barWidth) / 2f, size.height - height),
                size = Size(barWidth, height),
            )
        }
    }
}
