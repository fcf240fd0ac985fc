/*
 * Acts as a single-argument lambda whose behaviour depends on kind. Kinds 0 and 1 write the stored
 * Int into a MutablePreferences, under either a PreferenceKey held in target or a CallLimiter's
 * numberOfCallsKey. Any other kind treats target as a PagerState and derives float values from it
 * and this page's index, passing them to the GraphicsLayerScope argument.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import callbacks.ValueCallback
import util.ActivityWindowHelper
import app.prefs.store.MutablePreferences
import app.prefs.store.PreferenceKey
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallLimiter
import kotlin.math.abs
import org.osmdroid.tileprovider.modules.q_2

class HelperActionLambda(val target: Any?, val value: Int, val kind: Int) :
    (Any?) -> Any? {
    /**
     * Fixes kind at 2 and stores the pager as target, so these instances always take the else
     * branch.
     */
    constructor(value: Int, pagerState: PagerState) : this(pagerState, value, 2)

    override fun invoke(value2: Any?): Any? {
        when (kind) {
            // Both argument and target are cast without checks, so a mismatched type throws
            // ClassCastException.
            0 -> (value2 as MutablePreferences).put(target as PreferenceKey<Int>, this.value)
            1 -> (value2 as MutablePreferences).put(
                (target as CallLimiter).numberOfCallsKey,
                this.value,
            )
            else -> {
                // Scales and fades a page by its distance from the current pager page.
                val idleState = value2 as GraphicsLayerScope
                val c: PagerState = target as PagerState
                val coerceAtLeast = c.j()
                val h = (c.c.d as ParcelableSnapshotMutableFloatState).h()
                // Only indices within three of coerceAtLeast get a distance formula; any farther
                // page falls back to 1.0.
                val floatValue =
                    when (value) {
                        coerceAtLeast -> abs(h)
                        coerceAtLeast - 1 -> ActivityWindowHelper.f(h, 0.0f) + 1.0f
                        coerceAtLeast - 2 -> ActivityWindowHelper.f(h, 0.0f) + 2.0f
                        coerceAtLeast - 3 -> ActivityWindowHelper.f(h, 0.0f) + 3.0f
                        coerceAtLeast + 1 -> 1.0f - ActivityWindowHelper.e(h, 0.0f)
                        coerceAtLeast + 2 -> 2.0f - ActivityWindowHelper.e(h, 0.0f)
                        coerceAtLeast + 3 -> 3.0f - ActivityWindowHelper.e(h, 0.0f)
                        else -> 1.0f
                    }
                val absoluteValue = abs(floatValue)
                val absoluteValue2 = ActivityWindowHelper.h(absoluteValue, 0.0f, 1.0f)
                // The same derived value goes to both f and h, while the call to a below uses 0.5
                // instead of 0.7.
                val shadowElevation = q_2.t(0.7f, 1.0f, 1.0f - absoluteValue2)
                idleState.f(shadowElevation)
                idleState.h(shadowElevation)
                idleState.a(q_2.t(0.5f, 1.0f, 1.0f - absoluteValue2))
            }
        }
        // Unit is returned for every kind, so callers get no result value.
        return Unit
    }
}
