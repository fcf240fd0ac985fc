package com.quanoria.android.apps.uichart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.format.TemperatureFormatter
import chart.ChartData
import chart.ChartPoint
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.uichart.model.ChartEntryType
import kotlin.math.abs

/**
 * The chart of a trip's values ([ChartData]: elevation, speed or distance over distance or time):
 * the line through the points with five guide lines (top, bottom and three between), the highest value at the top and the lowest
 * at the bottom. A tap shows the value of the nearest point for a second and hands its trip point's
 * id to [onTripPointSelected] (null when the point is no trip point).
 */
@Composable
fun TrackerChart(
    data: ChartData,
    display: TemperatureFormatter,
    elevationUnit: Unit,
    distanceUnit: Unit,
    speedUnit: Unit,
    additionalDistanceUnit: DistanceUnit?,
    additionalSpeedUnit: SpeedUnit?,
    modifier: Modifier,
    onTripPointSelected: (String?) -> kotlin.Unit = {},
) {
    val points = data.data
    val selectedValue: MutableState<Any?> = remember { mutableStateOf(null) }
    val lineColor = MaterialTheme.colorScheme.primary
    val guideColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val format: (ChartPoint) -> String = { point ->
        when (point.type) {
            ChartEntryType.ELEVATION -> display.formatAltitude(elevationUnit, point.value)
            ChartEntryType.SPEED -> display.formatSpeed(speedUnit, point.value, additionalSpeedUnit)
            ChartEntryType.DISTANCE -> display.formatDistance(distanceUnit, point.value, additionalDistanceUnit)
        }
    }
    Box(modifier = modifier) {
        // Fewer than two points draw no line, only the guides.
        val lowestX = points.minOfOrNull { it.position.toDouble() } ?: 0.0
        val highestX = points.maxOfOrNull { it.position.toDouble() } ?: 0.0
        val lowestY = points.minOfOrNull { it.value } ?: 0f
        val highestY = points.maxOfOrNull { it.value } ?: 0f
        // An empty span (all values equal) draws the line in the middle.
        val spanX = (highestX - lowestX).takeIf { it > 0.0 } ?: 1.0
        val spanY = (highestY - lowestY).takeIf { it > 0f } ?: 1f
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(points) {
                    detectTapGestures { offset ->
                        val nearest = points.minByOrNull {
                            abs((it.position.toDouble() - lowestX) / spanX * size.width - offset.x)
                        }
                        selectedValue.value = nearest?.let(format)
                        onTripPointSelected(nearest?.tripPointId?.toString())
                    }
                }
        ) {
            for (step in 0..4) {
                val y = size.height * step / 4f
                drawLine(guideColor, Offset(0f, y), Offset(size.width, y))
            }
            if (points.size > 1) {
                val path = Path()
                points.forEachIndexed { index, point ->
                    val x = ((point.position.toDouble() - lowestX) / spanX * size.width).toFloat()
                    val y = if (highestY == lowestY) size.height / 2f else size.height * (1f - (point.value - lowestY) / spanY)
                    if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, lineColor, style = Stroke(width = 2.dp.toPx()))
            }
        }
        if (points.isNotEmpty()) {
            Text(
                text = format(points.maxBy { it.value }),
                modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = format(points.minBy { it.value }),
                modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        val shown = selectedValue.value
        if (shown != null) {
            Text(
                text = shown.toString(),
                modifier = Modifier.align(Alignment.TopCenter).padding(4.dp),
                style = MaterialTheme.typography.labelMedium,
            )
            LaunchedEffect(shown) { clearSelectedValueAfterDelay(selectedValue) }
        }
    }
}
