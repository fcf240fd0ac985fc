package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.V_2

import com.quanoria.android.barometer.talvaria.TalvaRiaEntryRow
import com.telvilor.coreui.R

// Log book section: case 0 draws the titled section, case 1 the column of entries.
class ActivityDetailsLogContent : Function2<Any?, Any?, Any?> {
    @kotlin.jvm.JvmField
    val switchCase: Int

    @kotlin.jvm.JvmField
    val entries: List<*>?

    @kotlin.jvm.JvmField
    val onAction: A1.o_2?

    constructor(entries: List<*>?, onAction: A1.o_2?, switchCase: Int) {
        this.switchCase = switchCase
        this.entries = entries
        this.onAction = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val caseIndex = switchCase
        val composer = first as androidx.compose.runtime.i_2
        val changed = second as Int
        when (caseIndex) {
            0 -> {
                // Skips the whole section when no input changed and skipping is allowed.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // The title is resolved from resources on each composition, so it follows
                    // locale changes.
                    val title = L.o_2.z(composer, R.string.logbook)
                    val onAction = this.onAction
                    ActivityDetailsSection(
                        title,
                        androidx.compose.runtime.internal.f_2.b(
                            1607658049,
                            ActivityDetailsLogContent(this.entries, onAction, 1),
                            composer
                        ),
                        null,
                        composer,
                        48
                    )
                }
                return Unit
            }

            else -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val fillWidth = V_2.e(androidx.compose.ui.Modifier, 1.0f)
                    // The same 12 value serves as both the outer padding and the vertical gap
                    // between rows.
                    val spacing = 12f
                    val padded = androidx.compose.foundation.layout.c_2.m(fillWidth, spacing)
                    val horizontalAlignment = androidx.compose.ui.b_2.n
                    val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.g(spacing),
                        horizontalAlignment,
                        composer,
                        54
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val compositeKeyHash = composerImpl.P
                    val compositionLocalMap = composerImpl.m()
                    val layoutModifier = androidx.compose.ui.a_2.d(composer, padded)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    // New node on insertion, reuse of the existing node otherwise; the setters
                    // below must run after this choice.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, compositionLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        D.c_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, layoutModifier)
                    // The row loop sits inside its own group so a changing number of entries does
                    // not shift slots after it.
                    composerImpl.V(-1067876868)
                    // The cast is unchecked; any element that is not P5.e_2 fails when handed to
                    // the row.
                    for (entry in this.entries as List<P5.e_2>) {
                        TalvaRiaEntryRow.content(entry, this.onAction, null, composer, 8)
                    }
                    composerImpl.p(false)
                    // Closes the loop group first, then the column node opened by Z.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
