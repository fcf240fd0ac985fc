/*
 * Fills a content area from its inner padding. It derives a change mask for the padding and builds
 * a modifier from the given modifier and that padding. It then emits one layout node with that
 * modifier and renders a mode 0 HistoryContentLambda inside it through ViewHost.render. The
 * selection flag and both callbacks pass through unchanged, so the casts in HistoryContentLambda's
 * mode 0 depend on the function types declared here.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import app.dispatch.StringUtils
import app.compose.lambda.ViewHost

class HistoryScaffoldLambda(
    private val modifier: androidx.compose.ui.p_2,
    private val isSelectionMode: Boolean,
    private val onTripSelected: (Any?) -> Any?,
    private val onDeleteTrips: () -> Any?,
) : (J_2, androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(
        innerPadding: J_2, composer: androidx.compose.runtime.i_2, changed: Int
    ) {
        // If bits 2 and 4 of changed are both clear, f(innerPadding) adds 4 when true and 2 when
        // false; changed 16 with f returning false gives dirty 18.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs dirty and 0x13 to equal 18, as in that example, plus B() returning true;
        // dirty 20 gives 16 and never skips.
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            // top from d() goes into c_2.q with zeros for the other three values and mask 13; the
            // result is passed with innerPadding to d0.a, and V_2.c is then joined with j.
            val top = innerPadding.d()
            val paddedModifier = d0.a(
                androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, top, 0.0f, 0.0f, 13),
                innerPadding,
            ).j(V_2.c)
            val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
            val composerImpl = composer as androidx.compose.runtime.m_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.d(composer, paddedModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                StringUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
            ViewHost.render(
                6,
                composer,
                androidx.compose.runtime.internal.f_2.b(
                    1099551235,
                    HistoryContentLambda(onTripSelected, 0, onDeleteTrips, isSelectionMode),
                    composer,
                ),
                null,
            )
            composerImpl.p(true)
        }
    }
}
