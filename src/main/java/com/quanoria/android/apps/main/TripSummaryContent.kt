/*
 * Serves two contents chosen by variant. Variant 0 reads argument as SpeedUI and builds a row
 * holding a speed column, a c_2.c call given rowScope.b(companion, 1.0f, true), and an optional
 * direction text. Any other variant reads argument as ActivityType and passes it to
 * ActivityTypeIcon. Because argument is cast only inside a branch, a mismatched pair throws
 * ClassCastException on the first invoke, not at construction. Each branch skips its body when (p2
 * and 3) equals 2 and B() is true, and neither keeps state between calls.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.e0
import androidx.compose.ui.text.K_2
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.telvilor.coreui.R
import app.dispatch.StringUtils
import resources.StringResources
import ui.summary.SpeedUI
import java.util.Locale

class TripSummaryContent(
    @JvmField val argument: Any,
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                // For example, p2 = 2 reaches B(), while p2 = 3 or p2 = 0 always emits.
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val companion = androidx.compose.ui.Modifier
                    // The row modifier chains V_2.e(companion, 1.0f) into two c_2.o calls carrying
                    // 12 and then 24. The row policy uses i_2.g(32f) with alignment b_2.l.
                    val rowModifier: androidx.compose.ui.p_2 = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.o(V_2.e(companion, 1.0f), 0.0f, 12f, 1),
                        24f, 0.0f, 2
                    )
                    val verticalAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.b_2.l
                    val rowPolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.g(32f), verticalAlignment, composer, 54)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val rowKeyHash = composerImpl.P
                    val rowLocals: e0 = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                    // nodeConstructor and the setter keys below are taken once and reused when the
                    // column node is opened.
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocals, composer, rowLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                        StringUtils.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, rowMaterialized)
                    val rowScope: U_2 = U_2.a

                    // Speed column: label above the value with its unit
                    val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.b_2.m
                    val columnPolicy: androidx.compose.foundation.layout.q_2 = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.g(4f), horizontalAlignment, composer, 54
                    )
                    val columnKeyHash = composerImpl.P
                    val columnLocals: e0 = composerImpl.m()
                    // The column materializes only the bare companion modifier, unlike the row, so
                    // its layout comes from the 4f arrangement and b_2.m alignment.
                    val columnMaterialized = androidx.compose.ui.a_2.d(composer, companion)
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
                    val speedLabel = StringResources.stringResource(composer, R.string.speed).uppercase(Locale.ROOT)
                    val typographyLocal: C0_2<*> = f1_2.a
                    R0.b(
                        speedLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(typographyLocal) as d1_2).n, composer, 0, 0, 65534
                    )
                    // This group covers building the speed text, and its closing p(false) comes
                    // after the text is built and before R0.c receives it.
                    composerImpl.V(489467444)
                    val speedBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                    val valueBase: K_2 = (composerImpl.k(typographyLocal) as d1_2).g
                    val boldWeight = androidx.compose.ui.text.font.l.k
                    // The value and unit styles start from typography fields g and i and differ in
                    // the i_2.o argument (40 vs 24) and weight (l.k vs l.f). Only their .a parts
                    // reach the spans.
                    val valueStyle: K_2 = K_2.a(
                        valueBase, 0L, com.facebook.appevents.i_2.o(40), boldWeight, null, 0L, null, 0, 0L, null, null,
                        16777209
                    )
                    val unitBase: K_2 = (composerImpl.k(typographyLocal) as d1_2).i
                    val unitWeight = androidx.compose.ui.text.font.l.f
                    val unitStyle: K_2 = K_2.a(
                        unitBase, 0L, com.facebook.appevents.i_2.o(24), unitWeight, null, 0L, null, 0, 0L, null, null,
                        16777209
                    )
                    val speed = argument as SpeedUI
                    speedBuilder.b(androidx.compose.ui.text.h_2.a(speed.readable, valueStyle.a))
                    // The leading space separates the pieces, so readable "12" and unitReadable
                    // "km/h" yield "12 km/h".
                    speedBuilder.b(androidx.compose.ui.text.h_2.a(" " + speed.unitReadable, unitStyle.a))
                    val speedText = speedBuilder.c()
                    composerImpl.p(false)
                    R0.c(
                        speedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 262142
                    )
                    // This p(true) matches the column's Z(); the row's Z() is matched by the final
                    // p(true).
                    composerImpl.p(true)
                    androidx.compose.foundation.layout.c_2.c(composer, rowScope.b(companion, 1.0f, true))
                    val direction = speed.direction
                    // An empty direction still opens a group under a different key, so both
                    // branches meet the shared p(false) balanced. The non-empty side has two V
                    // calls and two p(false), the empty side one of each.
                    if (direction.length > 0) {
                        composerImpl.V(-1899156480)
                        composerImpl.V(-1862376881)
                        val directionBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                        val directionStyle: K_2 = K_2.a(
                            (composerImpl.k(typographyLocal) as d1_2).g, 0L, com.facebook.appevents.i_2.o(28), boldWeight,
                            null, 0L, null, 0, 0L, null, null, 16777209
                        )
                        K_2.a(
                            (composerImpl.k(typographyLocal) as d1_2).i, 0L, com.facebook.appevents.i_2.o(16), unitWeight,
                            null, 0L, null, 0, 0L, null, null, 16777209
                        )
                        val directionSpan: androidx.compose.ui.text.SpanStyle = directionStyle.a
                        directionBuilder.b(androidx.compose.ui.text.h_2.a(direction, directionSpan))
                        // directionReadable follows direction after a space, so direction "N" and
                        // directionReadable "north" give "N north".
                        directionBuilder.b(androidx.compose.ui.text.h_2.a(" " + speed.directionReadable, directionSpan))
                        val directionText = directionBuilder.c()
                        composerImpl.p(false)
                        R0.c(
                            directionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, null, composer, 0, 0, 262142
                        )
                    } else {
                        composerImpl.V(-1932437398)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.i_2
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // 28f goes to V_2.n on a bare Modifier, and ActivityTypeIcon receives the
                    // flags false, true and false along with the cast argument.
                    val iconModifier: androidx.compose.ui.p_2 = V_2.n(androidx.compose.ui.Modifier, 28f)
                    ActivityTypeIcon.ActivityTypeIcon(
                        false, true, false, argument as ActivityType, iconModifier, composer, 24630, 4
                    )
                }
                return Unit
            }
        }
    }
}
