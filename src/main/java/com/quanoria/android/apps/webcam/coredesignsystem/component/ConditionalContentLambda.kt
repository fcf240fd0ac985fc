/*
 * Serves as a two-argument composable body that picks what to emit from its two flags. It emits
 * the primary content alone when showPrimary is true, the secondary content alone when both flags
 * are false, and the tertiary content followed by the secondary content inside a row node when
 * only showSecondary is true. Each branch passes a content lambda to
 * androidx.compose.material3.e_2.f together with a slot body. itemState is read only by the
 * TextLabelContent slots of the secondary content.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import model.ActivityData

internal class ConditionalContentLambda(
    private val showPrimary: Boolean,
    private val primaryContent: () -> Any?,
    private val showSecondary: Boolean,
    private val secondaryContent: () -> Any?,
    private val tertiaryContent: () -> Any?,
    private val itemState: ActivityData,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as androidx.compose.runtime.i_2
        val i = p2 as Int
        // Only the low two bits of i count here. For i = 6, 6 and 3 gives 2, so B() is called, and
        // when it returns true O() is the only call made. For i = 7 the result is 3, so B() is
        // skipped and the flags decide.
        if ((i and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else if (showPrimary) {
            // showPrimary is checked first, so when it is true showSecondary is ignored and
            // neither secondaryContent nor tertiaryContent is used.
            val composer2 = composer as androidx.compose.runtime.m_2
            composer2.V(-1222024012)
            androidx.compose.material3.e_2.f(
                primaryContent,
                null,
                false,
                null,
                null,
                androidx.compose.runtime.internal.f_2.b(
                    996371441,
                    PreviewSlotLambda(7),
                    composer2,
                ),
                composer2,
                196608,
                30,
            )
            composer2.p(false)
        } else {
            // With both flags false the secondary content is emitted alone, and its label slot is
            // built with 4 where the row below uses 3. The early return keeps the row code from
            // running.
            if (!(showSecondary)) {
                val composer2 = composer as androidx.compose.runtime.m_2
                composer2.V(-1221101638)
                androidx.compose.material3.e_2.f(
                    secondaryContent,
                    null,
                    false,
                    null,
                    null,
                    androidx.compose.runtime.internal.f_2.b(
                        -302741432,
                        TextLabelContent(itemState, 4),
                        composer2,
                    ),
                    composer2,
                    196608,
                    30,
                )
                composer2.p(false)
                return Unit
            }
            val composer2 = composer as androidx.compose.runtime.m_2
            composer2.V(-1221731558)
            // Row layout node holding the tertiary and secondary buttons
            val modifier = androidx.compose.ui.Modifier
            val measurePolicy = androidx.compose.foundation.layout.Q_2.a(
                androidx.compose.foundation.layout.i_2.a,
                androidx.compose.ui.b_2.j,
                composer2,
                0,
            )
            // Read before Z(), so the later check compares K() against the value from before the
            // node step.
            val compositeKeyHash = composer2.P
            val localMap = composer2.m()
            val materializedModifier = androidx.compose.ui.a_2.d(composer2, modifier)
            val constructor = androidx.compose.ui.node.g_2.b
            composer2.Z()
            if (composer2.O) {
                composer2.l(constructor)
            } else {
                composer2.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer2, measurePolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer2, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
            // The hash step runs when O is true or when K() differs from the value captured before
            // Z(); otherwise it is skipped.
            if (composer2.O || composer2.K() != compositeKeyHash) {
                D.c_2.y(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer2, materializedModifier)
            // Tertiary is emitted before secondary, so it comes first in the row. Its slot is the
            // shared tertiaryButtonContent, not one built from itemState.
            androidx.compose.material3.e_2.f(
                tertiaryContent,
                null,
                false,
                null,
                null,
                ActionButtonComposables.tertiaryButtonContent,
                composer2,
                196608,
                30,
            )
            androidx.compose.material3.e_2.f(
                secondaryContent,
                null,
                false,
                null,
                null,
                androidx.compose.runtime.internal.f_2.b(
                    -516926035,
                    TextLabelContent(itemState, 3),
                    composer2,
                ),
                composer2,
                196608,
                30,
            )
            composer2.p(true)
            composer2.p(false)
        }
        return Unit
    }
}
