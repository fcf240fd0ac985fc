/*
 * Acts as one of three single-argument callbacks that work on two shared mutable states, with kind
 * choosing the behaviour. Kind 0 records a boolean result by setting one of the two states to
 * true. Kind 1 paints a diagonal two-brush gradient whose colours come from the states. Any other
 * kind adds a StateObserver to a lifecycle read from the first state and returns an object that
 * wraps both.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.v_2
import drawing.DrawBlock
import observers.StateObserver
import kotlin.math.tan

public class CameraEffect(
    public val onResult: MutableState<Any?>,
    public val onResult1: MutableState<Any?>,
    public val kind: Int,
) : (Any?) -> Any? {

    public override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val isAuthorised = p1 as Boolean
                println("======== status result $isAuthorised")
                // Neither state is reset here, so a flag stays true until other code clears it; a
                // later false result sets the second state but leaves the first one true.
                if (isAuthorised) {
                    onResult.value = true
                }
                else {
                    onResult1.value = true
                }
                return Unit
            }
            1 -> {
                val drawScope = p1 as androidx.compose.ui.draw.c_2
                // Example: tan(11.06°) ≈ 0.1955, so a value of 1000 from n0.e_2.b gives
                // stripeWidth ≈ 195.5 and halfStripe ≈ 97.75. Start then sits 97.75 right of the
                // horizontal middle at y 0, and end sits 97.75 left of it at y 1000.
                val stripeWidth = n0.e_2.b(drawScope.a.g()) * tan(Math.toRadians(11.06).toFloat())
                val width = n0.e_2.d(drawScope.a.g())
                val halfStripe = stripeWidth / 2
                val start = F6.g_2.a(width / 2 + halfStripe, 0.0f)
                val end = F6.g_2.a(n0.e_2.d(drawScope.a.g()) / 2 - halfStripe, n0.e_2.b(drawScope.a.g()))
                // If the stored colour equals v_2.l_2, v_2.k is used instead; the same rule
                // applies to colorStop3.
                val colorStop1 =
                    if (v_2.c((onResult.value as v_2).a, v_2.l_2)) v_2.k else (onResult.value as v_2).a
                val brush1: Brush = Q7.y_2.p(
                    arrayOf(Pair(0.0f, v_2(colorStop1)), Pair(0.724f, v_2(v_2.k))),
                    start,
                    end,
                    0
                )
                val middleStop = Pair(0.2552f, v_2(v_2.k))
                val colorStop3 =
                    if (v_2.c((onResult1.value as v_2).a, v_2.l_2)) v_2.k else (onResult1.value as v_2).a
                val brush2: Brush = Q7.y_2.p(
                    arrayOf(middleStop, Pair(1.0f, v_2(colorStop3))),
                    start,
                    end,
                    0
                )
                return drawScope.a(DrawBlock(26, brush1, brush2))
            }
            else -> {
                val lifecycle = (onResult.value as androidx.lifecycle.v_2).lifecycle
                val observer = StateObserver(onResult1, 4)
                lifecycle.a(observer)
                return androidx.compose.animation.core.E_2(11, lifecycle, observer)
            }
        }
    }
}
