package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2

/**
 * Row content for a button: a 32 icon, a centred label that fills the rest, and a 26 spacer that
 * balances the icon so the label stays visually centred.
 */
internal class IconTextButtonContent(
    private val iconRes: Int,
    private val label: String,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as androidx.compose.runtime.i_2
        val bits = p3 as Int
        // Bits 0x11 equal to 16 with a composer that may skip means the inputs are unchanged, so
        // drawing is skipped.
        if ((bits and 0x11) == 16 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // Fills the full width and adds 4 vertical padding.
            val rowModifier = androidx.compose.foundation.layout.c_2.o(
                androidx.compose.foundation.layout.V_2.e(
                    modifier,
                    1f,
                ),
                0f,
                4f,
                1,
            )
            // Row layout node holding the icon and the label
            val measurePolicy = androidx.compose.foundation.layout.Q_2.a(
                androidx.compose.foundation.layout.i_2.a,
                androidx.compose.ui.b_2.k,
                composer,
                48,
            )
            val composer2 = composer as androidx.compose.runtime.m_2
            val compositeKeyHash = composer2.P
            val localMap = composer2.m()
            val materializedModifier = androidx.compose.ui.a_2.d(composer, rowModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            composer2.Z()
            // Creates the row node on first composition and reuses it afterwards.
            if (composer2.O) {
                composer2.l(constructor)
            } else {
                composer2.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
            if (composer2.O || composer2.K() != compositeKeyHash) {
                D.c_2.y(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
            val rowScope = androidx.compose.foundation.layout.U_2.a
            val painter = J.c_2.n(iconRes, 0, composer)
            androidx.compose.foundation.d_2.c(
                painter,
                null,
                androidx.compose.foundation.layout.V_2.n(modifier, 32f),
                null,
                androidx.compose.ui.layout.f_2.b,
                0f,
                null,
                composer,
                25008,
                104,
            )
            val textStyle = ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).i
            val fontWeight = androidx.compose.ui.text.font.l.i
            // Weight 1 with fill true lets the label take all remaining width between the icon and
            // the spacer.
            val labelModifier = androidx.compose.foundation.layout.V_2.e(
                rowScope.b(
                    modifier,
                    1f,
                    true,
                ),
                1f,
            )
            val textAlign = androidx.compose.ui.text.style.h_2(3)
            R0.b(
                label,
                labelModifier,
                0L,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                196608,
                0,
                64988,
            )
            androidx.compose.foundation.layout.c_2.c(composer, androidx.compose.foundation.layout.V_2.n(modifier, 26f))
            // Closes the row node opened by Z().
            composer2.p(true)
        }
        return Unit
    }
}
