package com.quanoria.android.apps.uichart

import app.format.TemperatureFormatter
import chart.ChartData
import chartdata.ChartEntry
import chartdata.ChartPoint
import app.dispatch.DateFormatter
import theme.ChartAccentColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import java.util.ArrayList
import com.quanoria.android.apps.uichart.model.ChartEntryType
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
/**
 * Used to show activity stats, displays the chart and a label for the selected entry over it
 */
fun TrackerChart(
    data: ChartData, display: TemperatureFormatter,
    elevationUnit: Unit, distanceUnit: Unit, speedUnit: Unit, additionalDistanceUnit: DistanceUnit?, additionalSpeedUnit: SpeedUnit?,
    modifier: Modifier, onChangesLap: ((Pair<Long?, Long?>) -> kotlin.Unit)? = null, onTripPointSelected: (String?) -> kotlin.Unit = {}
    ) {
    val scope = rememberCoroutineScope()
    val labelJob = remember { mutableStateOf<Job?>(null) }
    val selectedEntry = remember { mutableStateOf<ChartEntry?>(null) }
    val label = remember { mutableStateOf<String?>(null) }

      Box(modifier = modifier) {
          // Lap changes are forwarded only when a callback was given. Otherwise they are dropped.
          TrackerChartDrawing(
              data, display, elevationUnit, distanceUnit, additionalDistanceUnit, additionalSpeedUnit, speedUnit,
              onChangesLap = { onChangesLap?.invoke(it) },
              onSelectedTripPointId = { onTripPointSelected(it?.toString()) },
              onSelect = { selectedEntry.value = it },
          )
          // Hidden while no entry is selected or its label is still being formatted.
          AnimatedVisibility(visible = label.value != null) {
              Text(text = label.value.orEmpty())
          }
      }
      // Keyed on the selected entry, so every new selection restarts this effect. The earlier
      // label job is cancelled first, so a slower format call for an older entry can never
      // overwrite the label of a newer one.
      LaunchedEffect(selectedEntry.value) {
          labelJob.value?.cancel()
          val entry = selectedEntry.value
          labelJob.value = scope.launch {
              label.value = entry?.let {
                  display.format(it, elevationUnit, distanceUnit, speedUnit, additionalDistanceUnit, additionalSpeedUnit)
              }
          }
      }
}

@Composable
/**
 * Draws the chart with its value labels and handles touch selection over it
 */
fun TrackerChartDrawing(
    data: ChartData, display: TemperatureFormatter, elevationUnit: Unit, distanceUnit: Unit,
    referenceDistanceUnitType: DistanceUnit?, referenceSpeedUnitType: SpeedUnit?, speedUnit: Unit,
    modifier: Modifier = Modifier,
    onChangesLap: (Pair<Long?, Long?>) -> kotlin.Unit, onSelect: (ChartEntry?) -> kotlin.Unit,
    onSelectedTripPointId: (Long?) -> kotlin.Unit = {},
    contentColor: Color = MaterialTheme.colorScheme.onBackground
) {
    val lapStartX = remember { mutableFloatStateOf(0f) }
    val lapEndX = remember { mutableFloatStateOf(0f) }
    var lineColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 1f)
    var accentColor = ChartAccentColor
    val selectedPoint = remember { mutableStateOf<Pair<Long?, ChartPoint>?>(null) }
    val dateFormatter = DateFormatter(data, display, distanceUnit, referenceDistanceUnitType)
    val pts = data.seriesA.map { Pair(it.time, it.point) }
    val xRange = pts.mapTo(ArrayList(pts.size)) { it.second }
        .computeValueRange(true, data.type == ChartMode.ELEVATION_OVER_TIME || data.type == ChartMode.SPEED_OVER_TIME) ?: return
    val yRange = pts.mapTo(ArrayList(pts.size)) { it.second }.computeValueRange(false, false) ?: return
    val xLowest = xRange.lowest
    // Zero when every point has the same x, and then every x is placed at the middle of the plot.
    val xSpan = xRange.highest - xLowest
    val yHighest = yRange.highest
    val yLowest = yRange.lowest
    // Zero when all y values are equal, which puts the line at mid height. Labels then all show the
    // same value.
    val ySpan = yHighest - yLowest
    // Scale every point into 0..1, flipping y so that higher values are drawn nearer the top
    val normalized = pts.sortedBy { it.first }.map { pair ->
        val x = if (xSpan == 0.0) 0.5 else (pair.second.x - xLowest) / xSpan
        val y = if (ySpan == 0.0) 0.5 else (pair.second.y - yLowest) / ySpan
        Pair(pair.first, ChartPoint(x, 1 - y))
    }
    val labelPositions = ArrayList<Float>()
    val selectionColor = ChartAccentColor
    var labelValue = yHighest
    // With four steps from yHighest the labels cover the whole range. For y 100..200 they read
    // 200, 175, 150, 125, 100.
    val labelStep = ySpan / 4f
    val density = LocalDensity.current
    // Keyed only on density, so a later change of contentColor does not recolor the text until
    // density changes. The alpha of 190 out of 255 dims the labels.
    val paint = remember(density) {
        android.graphics.Paint().apply {
            color = android.graphics.Color.argb(
                190,
                (contentColor.red * 255).toInt(),
                (contentColor.green * 255).toInt(),
                (contentColor.blue * 255).toInt()
            )
            // Right-aligned: each label ends at the x the drawer writes it at, left of the plot or its time.
            textAlign = android.graphics.Paint.Align.RIGHT
            textSize = with(density) { 11.sp.toPx() }
        }
    }

    // Keeps the latest data readable from the long-running gesture handler
    val depsKey = remember { mutableStateOf<ChartData?>(data) }
    // pointerInput is keyed on data, so its handler restarts with the new points when new data
    // arrives. It reads the series through this state, which keeps the lookup of the selected entry current.
    LaunchedEffect(data) { setChartData(depsKey, data) }
    // Measured by the drawer on each pass: the plot's width and the label column at its left,
    // which the touch handler maps the finger through
    val widthState = remember { mutableFloatStateOf(0f) }
    val paddingState = remember { mutableFloatStateOf(0f) }
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    val entryType = data.entries.firstOrNull()?.type
    // The value labels are written in the user's unit for the kind of value the chart plots
    val unit = when (entryType) {
        ChartEntryType.ELEVATION -> elevationUnit
        ChartEntryType.SPEED -> speedUnit
        else -> distanceUnit
    }
    val chartDrawer = ChartDrawer(
        paint, dateFormatter, xRange, data, lineColor, ArrayList(),
        normalized.mapTo(ArrayList()) { Pair(entryType ?: ChartEntryType.DISTANCE, it.second) }, accentColor,
        widthState, paddingState, display, unit, Ref.DoubleRef().apply { element = labelValue }, labelStep,
        referenceSpeedUnitType, referenceDistanceUnitType, selectedIndex,
        Ref.LongRef().apply { element = selectionColor.value.toLong() }, Ref.LongRef().apply { element = lineColor.value.toLong() },
    )
    // The x of a point on the drawn plot, right of the label column
    val plotX = { x: Double -> paddingState.floatValue + x * (widthState.floatValue - paddingState.floatValue) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier.fillMaxSize().pointerInput(data) {
                // Dragging across the chart marks a lap; the point under the finger is selected
                awaitChartPointers(
                    normalized, paddingState, widthState, selectedIndex, onSelectedTripPointId, onSelect, depsKey,
                    onDragStart = { offset ->
                        lapStartX.floatValue = offset.x
                        lapEndX.floatValue = offset.x
                        val point = normalized.minByOrNull { abs(plotX(it.second.x) - offset.x) }
                        selectedPoint.value = point
                        onSelect(depsKey.value?.seriesA?.firstOrNull { it.time == point?.first })
                    },
                    onDragEnd = {
                        val start = normalized.minByOrNull { abs(plotX(it.second.x) - lapStartX.floatValue) }
                        val end = normalized.minByOrNull { abs(plotX(it.second.x) - lapEndX.floatValue) }
                        onChangesLap(Pair(start?.first, end?.first))
                    },
                    onDrag = { change, _ -> lapEndX.floatValue = change.position.x },
                )
            }
        ) {
            // Value labels, time axis, the line and the selected point
            chartDrawer(this)
            // The rectangle is drawn only after a drag has moved. A tap leaves start equal to end,
            // so no lap box shows.
            if (lapStartX.floatValue != lapEndX.floatValue) {
                drawRect(
                    color = accentColor,
                    topLeft = Offset(minOf(lapStartX.floatValue, lapEndX.floatValue), 0f),
                    size = Size(abs(lapEndX.floatValue - lapStartX.floatValue), size.height),
                    style = Stroke(),
                )
            }
        }
    }
}

/**
 * Largest value of [list] that is below [target], or null when there is none
 */
fun <T : Comparable<T>> maxValueBelow(list: ArrayList<T>, target: T): T? {
    var result: T? = null
    // Only values strictly below target count. An empty list, or no smaller value, returns null.
    for (value in list.filter { it < target }) {
        if (result == null || result < value) result = value
    }
    return result
}

/**
 * Highest and lowest x (or y) of the points, plus a middle value; null for an empty list
 */
fun ArrayList<ChartPoint>.computeValueRange(withSpeedA: Boolean, includeMid: Boolean): HighestLowestMiddle? {
    // An empty list yields null, so the chart returns early and draws nothing.
    if (isEmpty()) return null
    val highest = maxOf { if (withSpeedA) it.x else it.y }
    val lowest = minOf { if (withSpeedA) it.x else it.y }
    val middle1 = if (includeMid) {
        (highest - lowest) / 2f + lowest
    } else {
        // The target is half the span and is not offset by lowest. For a range 100..200 it is 50,
        // so no value lies below it and the middle falls back to 0.0.
        maxValueBelow(this.mapTo(ArrayList(size)) { if (withSpeedA) it.x else it.y }, (highest - lowest) / 2.0)
    }
    // A null middle becomes 0.0.
    return HighestLowestMiddle(highest, lowest, middle1?.toDouble() ?: 0.0)
}

/**
 * The label of a selected entry: its value in the user's unit for its kind (the additional boat
 * units where they are set).
 */
internal fun TemperatureFormatter.format(
    entry: ChartEntry, elevationUnit: Unit, distanceUnit: Unit, speedUnit: Unit,
    additionalDistanceUnit: DistanceUnit?, additionalSpeedUnit: SpeedUnit?,
): String = when (entry.type) {
    ChartEntryType.ELEVATION -> formatAltitude(elevationUnit, entry.value)
    ChartEntryType.SPEED -> formatSpeed(speedUnit, entry.value, additionalSpeedUnit)
    ChartEntryType.DISTANCE -> formatDistance(distanceUnit, entry.value, additionalDistanceUnit)
}
