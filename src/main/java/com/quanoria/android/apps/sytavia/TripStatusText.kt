/*
 * Shows a full-width row with the current activity type. The row holds a 28-sized activity icon
 * followed by its text label, spaced 16 apart and centred vertically. The label is looked up from
 * the activity type using the Context held by this instance. The text style comes from a value
 * read off the composer through a composition local.
 */
package com.quanoria.android.apps.sytavia

import android.content.Context

import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityIcons
import labels.ActivityTypeLabels
import nodes.NodeUpdates
import app.sytavia.ui.SytaViaUI

class TripStatusText(val uiState: SytaViaUI, val context: Context) :
    Function2<androidx.compose.runtime.i_2, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // When bits 0x3 of changed equal 2 and B() returns true, the row is not rebuilt in this
        // pass.
        if ((changed and 0x3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val arrangement = androidx.compose.foundation.layout.i_2.g(16f)
            val centerVertically = androidx.compose.ui.b_2.k
            val modifier = androidx.compose.ui.Modifier
            val rowModifier = androidx.compose.foundation.layout.V_2.e(modifier, 1.0f)
            // The row's measure policy is built from the 16 spacing and the vertical alignment,
            // with flag value 54.
            val rowMeasurePolicy = androidx.compose.foundation.layout.Q_2.a(arrangement, centerVertically, composer, 54)
            val impl = composer as androidx.compose.runtime.m_2
            val keyHash = impl.P
            val locals = impl.m()
            val nodeModifier = androidx.compose.ui.a_2.d(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            impl.Z()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, rowMeasurePolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, locals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // setCompositeKeyHash is called only on the O path or when K() differs from the hash
            // captured before the row node.
            if (impl.O || impl.K() != keyHash) {
                NodeUpdates.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, nodeModifier)
            val ui = uiState
            // The icon gets the activity type taken from uiState at construction, so a new
            // instance is needed to show a different type.
            ActivityIcons.ActivityTypeIcon(
                true, false, false, ui.activityType,
                androidx.compose.foundation.layout.V_2.n(modifier, 28f), composer, 24582, 6,
            )
            // label uses the stored context, not one read from the composition.
            val label = ActivityTypeLabels.label(ui.activityType, context)
            val typographyLocal: C0_2<*> = f1_2.a
            // The text style is field f of the d1_2 value read through f1_2.a. The cast fails if
            // that local holds another type.
            val style = ((composer as androidx.compose.runtime.m_2).k(typographyLocal) as d1_2).f
            R0.b(
                label, null, 0L, 0L, null, androidx.compose.ui.text.font.l.i, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 196608, 0, 65502,
            )
            impl.p(true)
        }
    }
}
