package com.quanoria.android.apps.sytavia

import P6.F0_2
import T7.u0_2
import androidx.compose.runtime.B0_2
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil
import kotlin.math.min

/**
 * Draws a 240-degree speed gauge: a background arc, a progress arc proportional to speedState over
 * maxValue, and ticks with numeric labels.
 */
class SpeedScaleDrawer(
    val lineColor: Long,
    val labelColor: Long,
    val maxValue: Float,
    val highlightThreshold: Float,
    val highlightColor: Long,
    val textMeasurer: androidx.compose.ui.text.I_2,
    val speedState: B0_2<Any?>,
) : D9.k_2 {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as o0.f_2
        val iDp = 8.0f

        // background arc
        o0.f_2.X(scope, lineColor, 30.0f, -240.0f, 0L, 0L, o0.j_2(scope.Y(iDp), 0.0f, 1, 1, 18), 880)

        // Sweep angle for the current speed; for example speed 15 with maxValue 30 gives 15 / 30 *
        // 240 = 120 degrees. A speed above maxValue gives a sweep beyond 240 degrees, and maxValue
        // 0 yields a non-finite value.
        val width = (speedState.value as Number).toFloat() / maxValue * 240.0f

        // arc for the current speed
        o0.f_2.X(scope, labelColor, 150.0f, width, 0L, 0L, o0.j_2(scope.Y(iDp), 0.0f, 1, 1, 18), 880)

        // labelWidth is the last angle the loop reaches when stepping from 300 down towards 60 by
        // 4; the loop stops when the angle equals it.
        val labelWidth = org.osmdroid.tileprovider.modules.d_2.q(300, 60, -4)

        // one tick every 4 degrees from 300 down to 60, labelled every 40
        if (labelWidth <= 300) {
            // cardHeightStartingWidth is the tick angle in degrees, decreasing from 300 by 4 each
            // pass.
            var cardHeightStartingWidth = 300
            while (true) {
                // currentCardHeight is the offset from 300 in degrees, 0 to 240, which maps
                // linearly to a value; for example an offset of 120 with maxValue 30 gives 120 /
                // 240 * 30 = 15.
                val currentCardHeight = 300 - cardHeightStartingWidth
                val itemLineDynamicWidth = currentCardHeight / 240.0f * maxValue

                // Ticks whose value is at or above highlightThreshold use highlightColor; this
                // lineColor shadows the property of the same name.
                val lineColor =
                    if (itemLineDynamicWidth < highlightThreshold) {
                        labelColor
                    } else highlightColor

                val angleInRadians = cardHeightStartingWidth.toDouble()
                val halfShapeWidth = n0.e_2.b(scope.g()) / 2f
                val lineHeightDp = gaugePadding
                val canvasCenterOffset = pointOnCircle(
                    angleInRadians,
                    halfShapeWidth - scope.Y(lineHeightDp),
                    n0.b_2.d(scope.k0()),
                    n0.b_2.e(scope.k0())
                )

                // Every 40 degrees, that is offsets 0, 40, ..., 240, a long tick and a numeric
                // label are drawn; the label is the tick value truncated to an integer.
                if (currentCardHeight % 40 == 0) {

                    val textCanvasCenterOffset = pointOnCircle(
                        angleInRadians,
                        n0.e_2.b(scope.g()) / 2f - scope.Y(labelTextPadding),
                        n0.b_2.d(scope.k0()),
                        n0.b_2.e(scope.k0())
                    )
                    o0.f_2.W(
                        scope,
                        androidx.compose.ui.graphics.a0_2(lineColor),
                        canvasCenterOffset,
                        textCanvasCenterOffset,
                        scope.Y(2f),
                        0.0f,
                        496
                    )

                    // toInt truncates, so a non-integer step value such as 6.25 is shown as 6.
                    val textToCenter = itemLineDynamicWidth.toInt().toString()

                    val textStyle = androidx.compose.ui.text.K_2.a(
                        androidx.compose.ui.text.K_2.d, 0L, 0L, null, null, 0L, null, 0,
                        com.facebook.appevents.i_2.D(0.0f, 4294967296L), null, null, 16646143
                    )

                    val textConstraints = M.e_2.b(0, 0, 15)
                    val layoutDirection: LayoutDirection = textMeasurer.c
                    val annotatedText = androidx.compose.ui.text.g_2(6, textToCenter, null)
                    val list = emptyList<Nothing>()
                    val density = textMeasurer.b
                    val fontResolver = textMeasurer.a
                    val layoutInput = androidx.compose.ui.text.F_2(
                        annotatedText, textStyle, list,
                        Int.MAX_VALUE, true, 1, density, layoutDirection, fontResolver, textConstraints
                    )
                    // The measurer's layout cache is consulted first; a cached layout is discarded
                    // when its check reports it unusable, and is then rebuilt below.
                    val layoutCache: F0_2? = textMeasurer.d
                    val cachedResult: androidx.compose.ui.text.G_2?
                    if (layoutCache != null) {
                        val cacheKey = androidx.compose.ui.text.i_2(layoutInput)
                        val cached = (layoutCache.a as Cb.c_2).b(cacheKey) as androidx.compose.ui.text.G_2?
                        cachedResult = if (cached == null || cached.b.a.a()) null else cached
                    } else {
                        cachedResult = null
                    }
                    val textLayoutResult: androidx.compose.ui.text.G_2
                    if (cachedResult != null) {
                        val cachedParagraph = cachedResult.b
                        val layoutSize = M.e_2.s(
                            textConstraints,
                            com.facebook.appevents.g_2.c(ceil(cachedParagraph.d).toInt(), ceil(cachedParagraph.e).toInt())
                        )
                        textLayoutResult = androidx.compose.ui.text.G_2(layoutInput, cachedParagraph, layoutSize)
                    } else {
                        val resolvedStyle = androidx.compose.ui.text.M_2.h(textStyle, layoutDirection)
                        val intrinsics = androidx.compose.ui.text.o_2(annotatedText, resolvedStyle, list, density, fontResolver)
                        val minWidth = F0.a_2.j(textConstraints)
                        var maxWidth = if (F0.a_2.d(textConstraints)) {
                            F0.a_2.h(textConstraints)
                        } else {
                            Int.MAX_VALUE
                        }
                        // When the width constraints are not fixed, the width is clamped to the
                        // text's intrinsic width, rounded up, within the given limits.
                        if (minWidth != maxWidth) {
                            maxWidth = u0_2.i(ceil(intrinsics.c()).toInt(), minWidth, maxWidth)
                        }
                        val maxHeight = F0.a_2.g(textConstraints)
                        // 262142 caps paragraph width and height so the values fit the packed
                        // constraint encoding used by the paragraph constraints.
                        val minLimit = min(0, 262142)
                        val widthLimit = if (maxWidth == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            min(maxWidth, 262142)
                        }
                        val heightLimit = M.e_2.g(if (widthLimit == Int.MAX_VALUE) minLimit else widthLimit)
                        val constrainedHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(heightLimit, maxHeight)
                        val paragraphConstraints = M.e_2.a(minLimit, widthLimit, min(heightLimit, 0), constrainedHeight)
                        val ellipsis = org.osmdroid.tileprovider.modules.d_2.n(1, 2)
                        val paragraph = androidx.compose.ui.text.n_2(intrinsics, paragraphConstraints, Int.MAX_VALUE, ellipsis)
                        val layoutSize = M.e_2.s(
                            textConstraints,
                            com.facebook.appevents.g_2.c(ceil(paragraph.d).toInt(), ceil(paragraph.e).toInt())
                        )
                        textLayoutResult = androidx.compose.ui.text.G_2(layoutInput, paragraph, layoutSize)
                        // The newly built layout is stored under the same key, so later frames
                        // with the same label text reuse it.
                        if (layoutCache != null) {
                            (layoutCache.a as Cb.c_2).e(androidx.compose.ui.text.i_2(layoutInput), textLayoutResult)
                        }
                    }

                    val textSize = textLayoutResult.c
                    // The layout size is packed into one Long: width in the high 32 bits, height
                    // in the low 32 bits.
                    val textWidth = (textSize shr 32).toInt()
                    val textHeight = (textSize and 0xffffffffL).toInt()
                    val labelRadius = n0.e_2.b(scope.g()) / 2f - scope.Y(labelTextPadding)
                    val halfTextWidth = (textWidth / 2).toFloat()

                    // The label centre is pulled inward by half the text width plus the tick
                    // length so the text sits inside the ticks.
                    val textCenter = pointOnCircle(
                        angleInRadians,
                        labelRadius - halfTextWidth - scope.Y(lineHeightDp),
                        n0.b_2.d(scope.k0()),
                        n0.b_2.e(scope.k0())
                    )

                    // The canvas is saved and then translated, so the label's top-left lands at
                    // its centre point; it is restored at the end of this branch.
                    scope.b0().m().e()
                    scope.b0().m().p(n0.b_2.d(textCenter) - halfTextWidth, n0.b_2.e(textCenter) - textHeight / 2)

                    val input = textLayoutResult.a
                    val style = input.b
                    val spanStyle = style.a
                    val shadow = spanStyle.n
                    val drawContext = scope.b0()
                    val previousSize = drawContext.r()
                    drawContext.m().e()

                    // If preparing the text fails, the saved draw size is restored before
                    // rethrowing, so the canvas state stays balanced.
                    val brush: androidx.compose.ui.graphics.q_2? = try {
                        val transform = drawContext.b as o0.c_2
                        transform.v(n0.b_2.d(0L), n0.b_2.e(0L))
                        if (textLayoutResult.d() && !org.osmdroid.tileprovider.modules.d_2.n(input.f, 3)) {
                            (transform.a as androidx.compose.ui.input.pointer.d_2).m()
                                .n(0.0f, 0.0f, textWidth.toFloat(), textHeight.toFloat(), 1)
                        }
                        spanStyle.a.d()
                    } catch (e: Throwable) {
                        androidx.compose.animation.l.w(drawContext, previousSize)
                        throw e
                    }

                    val paragraphs = textLayoutResult.b
                    val decoration = spanStyle.m
                    val drawStyle = spanStyle.p
                    try {
                        var alpha = Float.NaN
                        // Because of the NaN check, alpha is always taken from the span's brush
                        // whenever this path runs.
                        if (brush != null && lineColor == 16L) {
                            val canvas = scope.b0().m()
                            if (Float.NaN.isNaN()) {
                                alpha = spanStyle.a.a()
                            }
                            paragraphs.h(canvas, brush, alpha, shadow, decoration, drawStyle, 3)
                        } else {
                            paragraphs.g(
                                scope.b0().m(),
                                org.osmdroid.tileprovider.modules.c_2.w(Float.NaN, if (lineColor != 16L) lineColor else style.b()),
                                shadow,
                                decoration,
                                drawStyle,
                                3
                            )
                        }
                    } catch (e: Throwable) {
                        androidx.compose.animation.l.w(drawContext, previousSize)
                        throw e
                    }
                    // Restores in reverse order: the inner save, the draw size, then the outer
                    // save from before the translation.
                    drawContext.m().q()
                    drawContext.D(previousSize)

                    scope.b0().m().q()
                } else if (currentCardHeight % 20 == 0) {
                    val textCenter = pointOnCircle(
                        angleInRadians,
                        n0.e_2.b(scope.g()) / 2f - scope.Y(mediumTickPadding),
                        n0.b_2.d(scope.k0()),
                        n0.b_2.e(scope.k0())
                    )
                    o0.f_2.W(
                        scope,
                        androidx.compose.ui.graphics.a0_2(lineColor),
                        canvasCenterOffset,
                        textCenter,
                        scope.Y(2f),
                        0.0f,
                        496
                    )
                } else if (currentCardHeight % 10 == 0) {
                    val textCenter = pointOnCircle(
                        angleInRadians,
                        n0.e_2.b(scope.g()) / 2f - scope.Y(smallTickPadding),
                        n0.b_2.d(scope.k0()),
                        n0.b_2.e(scope.k0())
                    )
                    o0.f_2.W(
                        scope,
                        androidx.compose.ui.graphics.a0_2(lineColor),
                        canvasCenterOffset,
                        textCenter,
                        scope.Y(2f),
                        0.0f,
                        496
                    )
                } else {
                    val textCenter = pointOnCircle(
                        angleInRadians,
                        n0.e_2.b(scope.g()) / 2f - scope.Y(smallTickPadding),
                        n0.b_2.d(scope.k0()),
                        n0.b_2.e(scope.k0())
                    )
                    o0.f_2.W(
                        scope,
                        androidx.compose.ui.graphics.a0_2(lineColor),
                        canvasCenterOffset,
                        textCenter,
                        scope.Y(1f),
                        0.0f,
                        496
                    )
                }
                // The loop ends only when the angle exactly equals labelWidth; if labelWidth is
                // not reachable from 300 in steps of 4, the loop never stops.
                if (cardHeightStartingWidth == labelWidth) {
                    break
                }
                cardHeightStartingWidth -= 4
            }
        }
        return Unit
    }

}
