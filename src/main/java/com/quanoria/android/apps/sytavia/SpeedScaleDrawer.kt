package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Inset of the ticks' outer end from the gauge's edge. */
private const val gaugePadding = 14f

/** Inset of a label's centre (and the long tick's inner end) from the gauge's edge. */
private const val labelTextPadding = 44f

/** Inset of a medium tick's inner end. */
private const val mediumTickPadding = 28f

/** Inset of a small tick's inner end. */
private const val smallTickPadding = 22f

/**
 * The point at [angleDegrees] on a circle of [radius] around ([centerX], [centerY]), the angle
 * measured from straight down towards the left: 300 is the gauge's start (lower left), 180 its
 * top and 60 its end (lower right).
 */
private fun pointOnCircle(angleDegrees: Double, radius: Float, centerX: Float, centerY: Float): Offset {
    val radians = Math.toRadians(angleDegrees)
    return Offset(centerX + radius * sin(radians).toFloat(), centerY + radius * cos(radians).toFloat())
}

/**
 * Draws a 240-degree speed gauge: a background arc, a progress arc proportional to speedState over
 * maxValue, and ticks with numeric labels.
 */
class SpeedScaleDrawer(
    val lineColor: Color,
    val labelColor: Color,
    val maxValue: Float,
    val highlightThreshold: Float,
    val highlightColor: Color,
    val textMeasurer: TextMeasurer,
    val speedState: State<Float>,
) : (DrawScope) -> Unit {

    companion object {
        /** A drawer with the colours as packed values, as the speed gauge (TripCardLayout, Java) holds them. */
        @JvmStatic
        fun of(
            lineColor: Long, labelColor: Long, maxValue: Float, highlightThreshold: Float, highlightColor: Long,
            textMeasurer: TextMeasurer, speedState: State<Float>,
        ) = SpeedScaleDrawer(Color(lineColor.toULong()), Color(labelColor.toULong()), maxValue, highlightThreshold, Color(highlightColor.toULong()), textMeasurer, speedState)
    }

    override fun invoke(scope: DrawScope) = with(scope) {
        val iDp = 8.0f
        val arcStroke = Stroke(width = iDp.dp2px(this), cap = StrokeCap.Round)

        // background arc
        drawArc(lineColor, 30.0f, -240.0f, false, style = arcStroke)

        // Sweep angle for the current speed; for example speed 15 with maxValue 30 gives 15 / 30 *
        // 240 = 120 degrees. A speed above maxValue gives a sweep beyond 240 degrees, and maxValue
        // 0 yields a non-finite value.
        val width = speedState.value / maxValue * 240.0f

        // arc for the current speed
        drawArc(labelColor, 150.0f, width, false, style = arcStroke)

        // one tick every 4 degrees from 300 down to 60, labelled every 40
        val radius = min(size.width, size.height) / 2f
        var angle = 300
        while (angle >= 60) {
            // The offset from 300 in degrees, 0 to 240, maps linearly to a value; for example an
            // offset of 120 with maxValue 30 gives 120 / 240 * 30 = 15.
            val offset = 300 - angle
            val value = offset / 240.0f * maxValue

            // Ticks whose value is at or above highlightThreshold use highlightColor.
            val tickColor = if (value < highlightThreshold) labelColor else highlightColor
            val outer = pointOnCircle(angle.toDouble(), radius - gaugePadding.dp2px(this), center.x, center.y)

            when {
                // Every 40 degrees, that is offsets 0, 40, ..., 240, a long tick and a numeric
                // label are drawn; the label is the tick value truncated to an integer.
                offset % 40 == 0 -> {
                    val labelCenter = pointOnCircle(angle.toDouble(), radius - labelTextPadding.dp2px(this), center.x, center.y)
                    drawLine(tickColor, outer, labelCenter, strokeWidth = 2f.dp2px(this))
                    val layout = textMeasurer.measure(value.toInt().toString(), TextStyle(color = labelColor, fontSize = 14.sp))
                    // The label's centre lands on the point inside the long tick.
                    drawText(
                        layout,
                        topLeft = Offset(
                            labelCenter.x - layout.size.width / 2f,
                            labelCenter.y - layout.size.height / 2f,
                        ),
                    )
                }

                offset % 20 == 0 -> drawLine(
                    tickColor, outer,
                    pointOnCircle(angle.toDouble(), radius - mediumTickPadding.dp2px(this), center.x, center.y),
                    strokeWidth = 2f.dp2px(this),
                )

                else -> drawLine(
                    tickColor, outer,
                    pointOnCircle(angle.toDouble(), radius - smallTickPadding.dp2px(this), center.x, center.y),
                    strokeWidth = (if (offset % 10 == 0) 2f else 1f).dp2px(this),
                )
            }
            angle -= 4
        }
    }
}

private fun Float.dp2px(scope: DrawScope): Float = this * scope.density
