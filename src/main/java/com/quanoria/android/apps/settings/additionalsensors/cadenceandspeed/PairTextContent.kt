/*
 * Renders one of two layouts, chosen by variant. For 0 it draws a padded full-width column: the
 * label, then a row showing content as one annotated string, with first in a style built from
 * o(40) and second plus a trailing space in a style built from o(24). For any other variant it
 * makes a single c0.b call, passing content.first cast to a vector and label as its second
 * argument. The two-argument constructor always sets variant 0, and the three-argument one takes
 * variant from the caller.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.c0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.text.K_2

import outline.ComposeOutlines

/**
 * Every field is assigned once in a constructor and only read in invoke, so one instance always
 * draws the same layout.
 */
class PairTextContent : Function2<i_2?, Int?, Unit> {
    // 0: label above a value and unit; otherwise an icon described by the label
    val variant: Int
    val label: String
    /**
     * The pair's element types are unchecked here; variant 0 needs first to be a String, and every
     * other variant needs first to be an f_2 vector, or the cast in invoke throws.
     */
    val content: Pair<*, *>

    /**
     * Fixes variant to 0, so instances built this way always take the text branch.
     */
    constructor(
        label: String,
        content: Pair<*, *>,
    ) {
        this.variant = 0
        this.label = label
        this.content = content
    }

    override fun invoke(
        p1: i_2?,
        p2: Int?,
    ) {
        // Only 0 is handled specially; 1 and every other value run identical code.
        when (variant) {
            0 -> {
                val composer = p1 as i_2
                // When the low two bits of p2 equal 2 and B() is true, this branch only calls O();
                // p2 must not be null.
                if ((p2!! and 0x3) == 2 && (composer as m_2).B()) {
                    (composer as m_2).O()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val paddedModifier =
                        androidx.compose.foundation.layout.c_2.m(V_2.e(modifierCompanion, 1.0f), 16f)
                    val horizontalAlignment = androidx.compose.ui.b_2.n
                    // The column spaces its children by 12, on top of the 16 applied around it by
                    // c_2.m.
                    val columnPolicy =
                        androidx.compose.foundation.layout.p_2.a(
                            androidx.compose.foundation.layout.i_2.g(12f),
                            horizontalAlignment,
                            composer,
                            54,
                        )
                    val composerImpl = composer as m_2
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.d(composer, paddedModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    // Each of the two node blocks in this branch either creates a node while O is
                    // true or calls i0(), then sets policy, locals, hash and modifier in that
                    // order.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
                    val setHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != columnHash) {
                        ComposeOutlines.setCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, columnModifier)
                    val typography = f1_2.a
                    val labelStyle = (composerImpl.k(typography) as d1_2).k
                    val labelWeight = androidx.compose.ui.text.font.l.i
                    val labelModifier =
                        androidx.compose.foundation.layout.c_2.q(modifierCompanion, 0.0f, 24f, 0.0f, 0.0f, 13)
                    // The label's weight goes in through the sixth argument, separately from
                    // labelStyle, which is passed near the end.
                    R0.b(
                        label, labelModifier, 0L, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 196656, 0, 65500,
                    )

                    // row with the value and its unit
                    val rowModifier = V_2.e(modifierCompanion, 1.0f)
                    val rowPolicy =
                        Q_2.a(
                            androidx.compose.foundation.layout.i_2.e,
                            androidx.compose.ui.b_2.l,
                            composer,
                            54,
                        )
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowNodeModifier = androidx.compose.ui.a_2.d(composer, rowModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.c_2.Y(setLocals, composer, rowLocals)
                    if (composerImpl.O || composerImpl.K() != rowHash) {
                        ComposeOutlines.setCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, rowNodeModifier)
                    // This group is opened with V and closed by p(false) after the string is
                    // built, unlike the node blocks, which close with p(true).
                    composerImpl.V(129342033)
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    val valueBaseStyle = (composerImpl.k(typography) as d1_2).g
                    val valueWeight = androidx.compose.ui.text.font.l.k
                    val valueStyle =
                        K_2.a(
                            valueBaseStyle, 0L, com.facebook.appevents.i_2.o(40), valueWeight, null, 0L, null, 0, 0L,
                            null, null, 16777209,
                        )
                    val unitBaseStyle = (composerImpl.k(typography) as d1_2).i
                    val unitWeight = androidx.compose.ui.text.font.l.f
                    val unitStyle =
                        K_2.a(
                            unitBaseStyle, 0L, com.facebook.appevents.i_2.o(24), unitWeight, null, 0L, null, 0, 0L,
                            null, null, 16777209,
                        )
                    val pair = this.content
                    // Casting first to String throws ClassCastException if content holds any other
                    // type there.
                    builder.b(androidx.compose.ui.text.h_2.a(pair.first as String, valueStyle.a))
                    // second is turned into text by string interpolation and given a trailing
                    // space; for example ("85", "rpm") shows "85" followed by "rpm ".
                    builder.b(androidx.compose.ui.text.h_2.a("${pair.second} ", unitStyle.a))
                    val annotatedText = builder.c()
                    composerImpl.p(false)
                    R0.c(
                        annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 0, 0, 262142,
                    )
                    // Closes the value row and then the column, inner block first.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            1 -> {
                val composer = p1 as i_2
                if ((p2!! and 0x3) == 2 && (composer as m_2).B()) {
                    (composer as m_2).O()
                } else {
                    // Passes label to c0.b together with the vector; a first value that is not an
                    // f_2 vector makes this cast throw.
                    c0.b(content.first as androidx.compose.ui.graphics.vector.f_2, label, null, 0L, composer, 0, 12)
                }
            }
            else -> {
                val composer = p1 as i_2
                if ((p2!! and 0x3) == 2 && (composer as m_2).B()) {
                    (composer as m_2).O()
                } else {
                    // Same call as the branch for 1, so any variant other than 0 behaves like 1.
                    c0.b(content.first as androidx.compose.ui.graphics.vector.f_2, label, null, 0L, composer, 0, 12)
                }
            }
        }
        return Unit
    }

    /**
     * Takes content before label, the reverse of the other constructor, and lets the caller choose
     * the variant.
     */
    constructor(
        content: Pair<*, *>,
        label: String,
        variant: Int,
    ) {
        this.variant = variant
        this.content = content
        this.label = label
    }
}
