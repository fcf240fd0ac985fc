package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2

/**
 * Single-line label whose style and padding depend on enabled and whose color depends on selected.
 */
internal class LabelTextContent(
    private val text: String,
    private val enabled: Boolean,
    private val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as androidx.compose.runtime.i_2
        val bits = p3 as Int
        val composer2 = composer as androidx.compose.runtime.m_2
        // Draws unless bits 0x11 equal 16 and the composer allows skipping.
        if ((bits and 0x11) != 16 || !composer2.B()) {
            // Enabled uses style i with 4 vertical and 2 horizontal padding; disabled uses style h
            // with 6 vertical and 4 horizontal padding.
            val textStyle = if (enabled) {
                composer2.V(1918948629)
                (composer2.k(f1_2.a) as d1_2).i
            } else {
                composer2.V(1918949942)
                (composer2.k(f1_2.a) as d1_2).h
            }
            composer2.p(false)
            // Each color branch opens and closes its own group, so a change in selected swaps the
            // group rather than reusing the slot.
            val color = if (selected) {
                composer2.V(-642044650)
                val selectedColor = (composer2.k(androidx.compose.material3.s.a) as androidx.compose.material3.q_2).a
                composer2.p(false)
                selectedColor
            } else {
                composer2.V(-641974156)
                val defaultColor = (composer2.k(androidx.compose.material3.s.a) as androidx.compose.material3.q_2).q
                composer2.p(false)
                defaultColor
            }
            R0.b(
                text,
                androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.ui.Modifier,
                        0f,
                        if (enabled) 4f else 6f,
                        1,
                    ),
                    if (enabled) 2f else 4f,
                    0f,
                    2,
                ),
                color,
                0L,
                null,
                androidx.compose.ui.text.font.l.i,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.h_2(3),
                0L,
                0,
                true,
                1,
                0,
                null,
                textStyle,
                composer,
                196608,
                3456,
                52696,
            )
        } else {
            composer2.O()
        }
        return Unit
    }
}
