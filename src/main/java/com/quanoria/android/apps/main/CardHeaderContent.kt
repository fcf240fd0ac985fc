/*
 * Builds a header from cardInfo by opening an outer box and then an inner column through the same
 * node sequence. It passes cardInfo.name, then cardInfo.trail.name, to R0.b, each with its own
 * typography field and weight. The box modifier stacks d_2.f (color v_2.k, shape F_2.a), f_2.b
 * with that same shape, and f_2.f with a OneSideBorderDrawer built from trail.borderColor. Nothing
 * is kept between calls; each invoke reads cardInfo and the composer again.
 */
package com.quanoria.android.apps.main

import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.e0
import androidx.compose.ui.text.K_2
import app.dispatch.StringUtils
import ui.summary.CurrentParkResortUI

class CardHeaderContent(
    @JvmField val cardInfo: CurrentParkResortUI,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = p3 as Int
        // The body is skipped only when changed masked with 0x11 is exactly 16 and B() is true.
        // For example, changed = 16 masks to 16 and reaches B(), while changed = 17 masks to 17
        // and always emits.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val companion = androidx.compose.ui.Modifier
            val backgroundColor = androidx.compose.ui.graphics.v_2.k
            val shape = androidx.compose.ui.graphics.F_2.a
            val backgroundModifier: androidx.compose.ui.p_2 =
                androidx.compose.foundation.d_2.f(companion, backgroundColor, shape)
            val trail = cardInfo.trail
            // Border drawn on one side only, in the trail's color
            val borderModifier: androidx.compose.ui.p_2 = androidx.compose.ui.draw.f_2.f(
                androidx.compose.ui.draw.f_2.b(backgroundModifier, shape),
                OneSideBorderDrawer(trail.borderColor, 0, 12)
            )
            val boxPolicy: androidx.compose.ui.layout.F_2 =
                androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.d, false)
            val composerImpl = composer as androidx.compose.runtime.m_2
            // The hash, locals and materialized modifier are captured before Z(). The hash is
            // later compared with K() to decide whether applyCompositeKeyHash runs.
            val boxKeyHash = composerImpl.P
            val boxLocals: e0 = composerImpl.m()
            val boxMaterialized = androidx.compose.ui.a_2.d(composer, borderModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            // O chooses between l(nodeConstructor) and i0(), and the setter calls below run after
            // either path.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, boxPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.Y(setLocals, composer, boxLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // applyCompositeKeyHash runs only when O is set or K() differs from the hash captured
            // before Z(); otherwise it is not called.
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                StringUtils.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.Y(setModifier, composer, boxMaterialized)
            val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.b_2.m
            // spacing = 16 feeds both the column arrangement and the third padding argument of the
            // inner c_2.q call, so changing it moves both.
            val spacing = 16f
            val arrangement: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.i_2.g(spacing)
            val columnModifier: androidx.compose.ui.p_2 = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.o(companion, 0.0f, 8f, 1),
                    0.0f, 0.0f, spacing, 0.0f, 11
                ),
                28f, 0.0f, 0.0f, 0.0f, 14
            )
            // The column repeats the box's sequence with its own hash, locals and modifier,
            // reusing nodeConstructor and the setter keys taken for the box.
            val columnPolicy: androidx.compose.foundation.layout.q_2 =
                androidx.compose.foundation.layout.p_2.a(arrangement, horizontalAlignment, composer, 54)
            val columnKeyHash = composerImpl.P
            val columnLocals: e0 = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.d(composer, columnModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                StringUtils.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composer, columnMaterialized)
            val typographyLocal: C0_2<*> = f1_2.a
            // The name uses typography field h with weight l.k, and the trail name uses field i
            // with weight l.g.
            val nameStyle: K_2 = (composerImpl.k(typographyLocal) as d1_2).h
            val nameWeight = androidx.compose.ui.text.font.l.k
            R0.b(
                cardInfo.name, null, 0L, 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                nameStyle, composer, 196608, 0, 65502
            )
            val trailInfo = cardInfo.trail
            composerImpl.V(-202155730)
            val trailStyle: K_2 = (composerImpl.k(typographyLocal) as d1_2).i
            val trailWeight = androidx.compose.ui.text.font.l.g
            R0.b(
                trailInfo.name, null, 0L, 0L, null, trailWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                trailStyle, composer, 196608, 0, 65502
            )
            // One p(false) follows the single V call, and two p(true) calls follow the two Z()
            // calls, so any added group or node needs a matching close.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }
}
