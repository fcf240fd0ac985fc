package com.quanoria.android.apps.sytavia

import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2

import com.telvilor.coreui.R
import strings.StringLoader

/**
 * Row content for the discard button label; highlighted chooses the text style and the bottom
 * padding.
 */
class DiscardButtonText(val highlighted: Boolean) :
    Function3<androidx.compose.foundation.layout.T_2, androidx.compose.runtime.i_2, Int, Unit> {
    override operator fun invoke(
        rowScope: androidx.compose.foundation.layout.T_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        // The 0x11 mask checks the skip bit only, because the row scope parameter is never read.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val text = StringLoader.load(composer, R.string.discard)
            val highlighted = this.highlighted
            val impl = composer as androidx.compose.runtime.m_2
            val style: androidx.compose.ui.text.K_2
            if (highlighted) {
                // Separate group keys per branch keep the two style lookups distinct in the slot
                // table.
                impl.V(1043759214)
                style = (impl.k(f1_2.a) as d1_2).j
            } else {
                impl.V(1043760495)
                style = (impl.k(f1_2.a) as d1_2).k
            }
            impl.p(false)
            val fontWeight = androidx.compose.ui.text.font.l.i
            val colorSchemeLocal: C0_2<*> = androidx.compose.material3.s.a
            val color = ((composer as androidx.compose.runtime.m_2).k(colorSchemeLocal) as androidx.compose.material3.q_2).w
            R0.b(
                text,
                androidx.compose.foundation.layout.c_2.q(androidx.compose.ui.Modifier, 0.0f, 0.0f, 0.0f, if (highlighted) 8f else 2f, 7),
                color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65496,
            )
        }
    }
}
