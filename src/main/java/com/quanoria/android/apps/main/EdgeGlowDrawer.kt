/*
 * Casts the argument to a draw scope and draws with the stored color and stroke width. Both
 * branches of the variant switch run identical steps, so variant never changes the output.
 */
package com.quanoria.android.apps.main

// Draws the content, then a vertical line of the given width along the left edge.
class EdgeGlowDrawer(
    val color: Long,
    val variant: Int,
    val strokeWidth: Float
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (variant) {
            0 -> {
                val drawScope = param as o0.d_2
                val nodeDrawScope = drawScope as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                val strokePx = nodeDrawScope.Y(strokeWidth)
                nodeDrawScope.a()
                // The line's x is half the stroke width, so a stroke centred on that x starts at
                // the left edge: a 4 px stroke sits at x = 2 and covers 0 to 4.
                val halfWidth = strokePx / 2
                val start = F6.g_2.a(halfWidth, 0f)
                val end = F6.g_2.a(
                    halfWidth,
                    n0.e_2.b(nodeDrawScope.a.g())
                )
                o0.f_2.y(drawScope, color, start, end, strokePx, 0, 0f, 0, 496)
            }
            else -> {
                val drawScope = param as o0.d_2
                val nodeDrawScope = drawScope as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                val strokePx = nodeDrawScope.Y(strokeWidth)
                nodeDrawScope.a()
                val halfWidth = strokePx / 2
                val start = F6.g_2.a(halfWidth, 0f)
                val end = F6.g_2.a(
                    halfWidth,
                    n0.e_2.b(nodeDrawScope.a.g())
                )
                o0.f_2.y(drawScope, color, start, end, strokePx, 0, 0f, 0, 496)
            }
        }
        return Unit
    }
}
