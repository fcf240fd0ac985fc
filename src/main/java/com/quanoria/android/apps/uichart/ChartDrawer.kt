/*
 * Draws a line chart into a Compose DrawScope on each invocation: three value labels with matching
 * horizontal gridlines, up to three time labels under the plot, a gradient-filled area under the
 * data line, and an optional marker for a selected point. Layout comes from the canvas size on
 * every pass. The resulting width and left padding are written back into MutableFloatState fields,
 * so code holding those states can reuse the same geometry. Pixel coordinates of the data line are
 * rebuilt into the shared linePoints list on each pass. The selected index and highlight colours
 * are read from state and refs, so changing them before the next draw changes what is shown.
 */
package com.quanoria.android.apps.uichart

import chart.ChartData
import chartdata.ChartPoint
import app.dispatch.DateFormatter
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import android.graphics.PointF
import android.graphics.Rect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.model.ChartEntryType
import kotlin.jvm.internal.Ref

/**
 * Implements the draw lambda type, so an instance can be passed wherever a DrawScope block is
 * expected; the state and ref fields are the only channels through which values change between
 * passes or flow back out.
 */
class ChartDrawer(
    private val textPaint: android.graphics.Paint,
    private val dateFormatter: DateFormatter,
    private val timeRange: HighestLowestMiddle,
    private val chartData: ChartData,
    private val lineColor: Color,
    private val linePoints: ArrayList<PointF>,
    private val dataPoints: ArrayList<Pair<ChartEntryType, ChartPoint>>,
    private val pointColor: Color,
    private val widthState: MutableFloatState,
    private val paddingState: MutableFloatState,
    private val unitFormatter: TemperatureFormatter,
    private val unit: Unit,
    private val maxValue: Ref.DoubleRef,
    private val step: Double,
    private val speedUnit: SpeedUnit?,
    private val distanceUnit: DistanceUnit?,
    private val selectedIndexState: MutableState<Int?>,
    private val highlightColorRef: Ref.LongRef,
    private val highlightDotColorRef: Ref.LongRef
) : (DrawScope) -> kotlin.Unit {
                /**
                 * Draws in a fixed order so later layers cover earlier ones: value and time
                 * labels, gridlines, filled area, data line, then the highlight marker.
                 */
                override fun invoke(drawScope: DrawScope) {
                val width = drawScope.size.width
                // Publishing the width before anything else means readers see the current size
                // even when the pass returns early for an empty series.
                widthState.floatValue = width

                // The left eighth of the width is reserved for value labels; the plot and the
                // gridlines start at this x.
                val horizontalPadding = width / 8f
                paddingState.floatValue = horizontalPadding

                val verticalPadding = drawScope.size.height / 20f
                val bottomPadding = drawScope.size.height / 10f
                // For an 800 x 400 canvas: horizontalPadding 100, verticalPadding 20,
                // bottomPadding 40, chartHeight 400 - 40 - 40 = 320, and each quarter section 80,
                // so the gridlines fall at y = 100, 180 and 260.
                val chartHeight = drawScope.size.height - bottomPadding - verticalPadding * 2
                val lineSection = chartHeight / 4

                // The label kind follows the type of the first entry only; with no entries the
                // type is null, and three empty labels keep the measuring and drawing below
                // uniform.
                val labels = when (chartData.entries.firstOrNull()?.type) {
                    // Label k (1 to 3) shows maxValue minus k times step, placed on the gridline k
                    // quarters below the top of the plot area; for example, maxValue 400 and step
                    // 100 give 300, 200 and 100.
                    ChartEntryType.ELEVATION -> { val unitFormatterElevation = unitFormatter as UnitFormatter
                        listOf(
                            unitFormatterElevation.formatElevationValue(unit, (maxValue.element - step).toFloat()),
                            unitFormatterElevation.formatElevationValue(unit, (maxValue.element - step * 2).toFloat()),
                            unitFormatterElevation.formatElevationValue(unit, (maxValue.element - step * 3).toFloat())
                        )
                    }
                    // Only the first element of the pair returned by speedParts is drawn.
                    ChartEntryType.SPEED -> { val unitFormatterSpeed = unitFormatter as UnitFormatter
                        listOf(
                            unitFormatterSpeed.speedParts(unit, (maxValue.element - step).toFloat(), speedUnit).first,
                            unitFormatterSpeed.speedParts(unit, (maxValue.element - step * 2).toFloat(), speedUnit).first,
                            unitFormatterSpeed.speedParts(unit, (maxValue.element - step * 3).toFloat(), speedUnit).first
                        )
                    }

                    // The optional distanceUnit is passed through as given, null included.
                    ChartEntryType.DISTANCE -> { val unitFormatterDistance = unitFormatter as UnitFormatter
                        listOf(
                            unitFormatterDistance.formatDistance(unit, (maxValue.element - step).toFloat(), distanceUnit),
                            unitFormatterDistance.formatDistance(unit, (maxValue.element - step * 2).toFloat(), distanceUnit),
                            unitFormatterDistance.formatDistance(unit, (maxValue.element - step * 3).toFloat(), distanceUnit)
                        )
                    }

                    null -> { listOf("", "", "") }
                }

                val (text1, text2, text3) = labels



                val bounds1 = Rect()
                val bounds2 = Rect()
                val bounds3 = Rect()

                // Only the heights of these bounds are used: each baseline sits half a text height
                // below its gridline, which centres the label vertically on the line.
                textPaint.getTextBounds(text1, 0, text1.length, bounds1)
                textPaint.getTextBounds(text2, 0, text2.length, bounds2)
                textPaint.getTextBounds(text3, 0, text3.length, bounds3)

                // The three time labels come from the lowest, middle and highest values of
                // timeRange, all formatted by the same formatter.
                val startTimeText = dateFormatter.format(this.timeRange.lowest)
                val middleTimeText = dateFormatter.format(this.timeRange.middle)
                val endTimeText = dateFormatter.format(this.timeRange.highest)

                val startTimeRect = Rect()
                val middleTimeRect = Rect()
                val endTimeRect = Rect()

                textPaint.getTextBounds(startTimeText, 0, startTimeText.length, startTimeRect)
                textPaint.getTextBounds(middleTimeText, 0, middleTimeText.length, middleTimeRect)
                textPaint.getTextBounds(endTimeText, 0, endTimeText.length, endTimeRect)

                // Value labels start an eighth of the padding to the left of the plot edge, e.g. x
                // = 100 - 12.5 = 87.5 when the padding is 100.
                val textX = horizontalPadding - horizontalPadding / 8f

                val sectionSpacing = verticalPadding + lineSection
                drawScope.drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        text1,
                        textX,
                        sectionSpacing + (bounds1.height()) / 2,
                        textPaint
                    )
                }
                val sectionSpacing2 = verticalPadding + (lineSection * 2)
                drawScope.drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        text2,
                        textX,
                        sectionSpacing2 + (bounds2.height()) / 2,
                        textPaint
                    )
                }
                val sectionSpacing3 = verticalPadding + (lineSection * 3)
                drawScope.drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        text3,
                        textX,
                        sectionSpacing3 + (bounds3.height()) / 2,
                        textPaint
                    )
                }

                // Time label baselines sit one text height below the plot bottom, at height -
                // bottomPadding + text height.
                drawScope.drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        startTimeText,
                        horizontalPadding + startTimeRect.width() + startTimeRect.width() / 8,
                        drawScope.size.height - bottomPadding + startTimeRect.height(),
                        textPaint
                    )
                }

                // In DISTANCE_OVER_DAYS mode the middle time label is left out, so only the start
                // and end labels are drawn.
                if (chartData.mode != ChartMode.DISTANCE_OVER_DAYS) {
                    // The middle label is placed from the midpoint of the plot span, (width -
                    // padding) / 2 + padding, e.g. 450 for width 800 and padding 100, then shifted
                    // right by half the start label's width.
                    drawScope.drawIntoCanvas { canvas ->
                        canvas.nativeCanvas.drawText(
                            middleTimeText,
                            ((width - horizontalPadding) / 2 + horizontalPadding) + (startTimeRect.width()/2f),
                            drawScope.size.height - bottomPadding + middleTimeRect.height(),
                            textPaint
                        )
                    }

                }

                // The end label's x is the full width minus an eighth of its own width.
                drawScope.drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        endTimeText,
                        width - endTimeRect.width() / 8,
                        drawScope.size.height - bottomPadding + endTimeRect.height(),
                        textPaint
                    )
                }




                // Equal to lineSection; each gridline runs from the plot's left edge to the full
                // canvas width at 30 percent opacity.
                val sectionHeight = chartHeight / 4

                val path1 = Path().apply {
                    moveTo(horizontalPadding, verticalPadding + sectionHeight)
                    lineTo(width, verticalPadding + sectionHeight)
                }
                drawScope.drawPath(
                    path1,
                    color = lineColor.copy(alpha = 0.3f),
                    style = Stroke(
                        width = 1f,
                        cap = StrokeCap.Square
                    )
                )

                val path2 = Path().apply {
                    moveTo(horizontalPadding, verticalPadding + sectionHeight * 2)
                    lineTo(width, verticalPadding + sectionHeight * 2)
                }
                drawScope.drawPath(
                    path2,
                    color = lineColor.copy(alpha = 0.3f),
                    style = Stroke(
                        width = 1f,
                        cap = StrokeCap.Square
                    )
                )

                val path3 = Path().apply {
                    moveTo(horizontalPadding, verticalPadding + sectionHeight * 3)
                    lineTo(width, verticalPadding + sectionHeight * 3)
                }
                drawScope.drawPath(
                    path3,
                    color = lineColor.copy(alpha = 0.3f),
                    style = Stroke(
                        width = 1f,
                        cap = StrokeCap.Square
                    )
                )

                // Data points hold coordinates relative to the chart area; map them to canvas pixels.
                linePoints.clear()
                // x maps 0..1 onto horizontalPadding..width, and y maps onto
                // verticalPadding..verticalPadding + chartHeight; with width 800, padding 100,
                // chartHeight 320 and verticalPadding 20, the relative point (0.5, 0.25) lands at
                // (450, 100).
                for (i in dataPoints.indices) {
                    val x = (width - horizontalPadding) * dataPoints[i].second.x
                    val y = chartHeight * dataPoints[i].second.y + verticalPadding
                    linePoints.add(PointF(x.toFloat() + horizontalPadding, y.toFloat()))
                }

                // An empty series ends the pass here, after the labels and gridlines, so no line,
                // fill or highlight is drawn.
                if (linePoints.isEmpty()) return
                val simplePath = Path().apply {
                    // With no points the draw pass has already returned, so first() always
                    // finds a point here.
                    moveTo(linePoints.first().x, linePoints.first().y)
                    // Points are joined with straight segments in list order, so the order of
                    // dataPoints decides the shape of the line.
                    for (i in 1 until linePoints.size) {
                        lineTo(linePoints[i].x, linePoints[i].y)
                    }
                }
                // Copy of the line closed down to the time axis, filled with the gradient.
                val closedPath = android.graphics.Path(simplePath.asAndroidPath()).asComposePath().apply {
                    // Drops verticals from the last and first points to the plot bottom and closes
                    // the shape to form the area under the line; working on a copy keeps
                    // simplePath open for the stroke.
                    lineTo(linePoints.last().x, drawScope.size.height - bottomPadding)
                    lineTo(linePoints.first().x, drawScope.size.height - bottomPadding)
                    close()
                }

                // The gradient runs vertically from the top of the canvas to the plot bottom with
                // evenly spaced stops. It fades pointColor from 80 percent opacity to transparent,
                // no matter where the line sits.
                val gradientBrush = Brush.linearGradient(
                    colors = listOf(
                        pointColor.copy(alpha = 0.8f),
                        pointColor.copy(alpha = 0.5f),
                        pointColor.copy(alpha = 0.2f),
                        Color.Transparent
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(0f, drawScope.size.height - bottomPadding)
                )
                // The fill goes first so the 4 px line stroke is drawn over the area's top edge.
                drawScope.drawPath(closedPath, brush = gradientBrush, style = Fill)
                drawScope.drawPath(simplePath, color = lineColor, style = Stroke(width = 4f, cap = StrokeCap.Square))

                // A null selection draws nothing, and getOrNull ignores an index outside
                // dataPoints instead of throwing.
                selectedIndexState.value?.let { index ->

                    dataPoints.getOrNull(index)?.let { (_, point) ->
                        val highlightX = horizontalPadding + ((width - horizontalPadding) * point.x.toFloat())
                        // The highlight position repeats the mapping used for linePoints, so the
                        // marker sits on the line's vertex for that index.
                        val highlightY = verticalPadding + ((chartHeight) * point.y)

                        val linePath = Path().apply {
                            // The vertical marker spans from the plot top at verticalPadding down
                            // to the plot bottom.
                            moveTo(highlightX, verticalPadding)
                            lineTo(highlightX, drawScope.size.height - bottomPadding)
                        }
                        // The Long refs hold packed Compose colour values, converted back through
                        // ULong on each pass, so updating a ref changes the colour on the next
                        // draw.
                        drawScope.drawPath(
                            linePath,
                            color = Color(highlightColorRef.element.toULong()),
                            style = Stroke(width = 4f, cap = StrokeCap.Square)
                        )

                        // A 16 px disc in the highlight colour with a 10 px dot drawn over it
                        // leaves a 6 px ring around the selected point.
                        drawScope.drawCircle(
                            color = Color(highlightColorRef.element.toULong()),
                            radius = 16f,
                            center = Offset(highlightX, highlightY.toFloat())
                        )
                        drawScope.drawCircle(
                            color = Color(highlightDotColorRef.element.toULong()),
                            radius = 10f,
                            center = Offset(highlightX, highlightY.toFloat())
                        )
                    }
                }
            }
}
