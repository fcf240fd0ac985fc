/*
 * Implements a two-argument callback whose index, fixed at construction, selects one of fifteen
 * branches in invoke. Each branch passes the stored callback, or a wrapper around it, to a header
 * renderer or to e_2.b or e_2.f. Every branch except index 2 casts the first argument to a
 * composer and the second to an Int, and that Int can end the branch before anything is rendered.
 * Branches 3, 6, 7, 9, 10 and 12 keep an object across calls through the K() and f0 pair and build
 * a new one only when needed. Every path returns Unit.
 */
package app.compose.wrappers

import android.os.Bundle
import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.h_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.m_2
import androidx.compose.ui.p_2
import app.provider.ProviderFactory
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.history.HistoryComposables
import com.quanoria.android.apps.settings.IndexedDismissAction
import com.quanoria.android.apps.uitrip.TripComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLambdas
import com.quanoria.android.apps.webcam.coredesignsystem.component.CardLambdas
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentRenderer
import com.quanoria.android.apps.webcam.coredesignsystem.component.PreviewSlotLambda
import com.telvilor.coreui.R as AppResources
import functions.ActionCallback
import functions.BiValueCallback
import icons.ChartIcons
import resources.StringResources
import androidx.compose.ui.Modifier

/** Composable content for several screens, selected by [index]. */
class ScreenLambda : BiValueCallback {
    /**
     * Selects the branch in invoke: each value from 0 to 13 has its own case, and any other value
     * falls to the logbook header branch.
     */
    @JvmField
    val index: Int

    /**
     * Most branches hand it to a renderer as it is. Branches 6, 7, 9, 10 and 12 pass an
     * IndexedDismissAction built around it instead, and branch 2 simply calls it.
     */
    @JvmField
    val callback: ActionCallback

    constructor(index: Int, callback: ActionCallback) {
        this.index = index
        this.callback = callback
    }

    // The second callback and the flag are ignored
    constructor(callback: ActionCallback, other: ActionCallback?, flag: Boolean) {
        // Fixed at 13, so every instance built this way takes the branch that builds its content
        // with PreviewSlotLambda(9).
        this.index = 13
        this.callback = callback
    }

    /**
     * Each branch casts first and second with as, so the caller must pass the types that the
     * chosen index expects or a ClassCastException follows. Index 2 needs a BaseDialog.Action and
     * a Bundle; every other index needs an i_2 and an Int.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val modifier = Modifier
        // Marker compared by identity with the value from K(); a match makes branches 3, 6, 7, 9,
        // 10 and 12 create a new object and pass it to f0.
        val empty = h_2.a
        val callback = this.callback
        val done = Unit
        when (index) {
            0 -> {
                val composer = first as i_2
                // The low two bits of the Int decide whether B() is consulted at all. With 6
                // (binary 110), 6 and 3 gives 2, so if B() returns true the branch calls O() and
                // returns without rendering. With 7, 7 and 3 gives 3, so the branch renders
                // straight away.
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                // Branches 0 and 1 differ only in this title: web_panel here and premium in branch
                // 1.
                val title = StringResources.resolve(composer, AppResources.string.web_panel)
                val icon = ChartIcons.actionIcon
                val viewMap = c0.v
                // Branches 0, 1, 3 and 5 and the default branch all build the modifier as
                // d0.c(modifier, F_2(insets.k, 16)) from b0_2.e(composer).
                val insets = b0_2.e(composer)
                ComponentRenderer.IconHeader(title, icon, d0.c(modifier, F_2(insets.k, 16)), null, false, null, null, null, null, this.callback, null, composer, 384, 0, 3056)
                return done
            }
            1 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val title = StringResources.resolve(composer, AppResources.string.premium)
                val icon = ChartIcons.actionIcon
                val viewMap = c0.v
                val insets = b0_2.e(composer)
                ComponentRenderer.IconHeader(title, icon, d0.c(modifier, F_2(insets.k, 16)), null, false, null, null, null, null, this.callback, null, composer, 384, 0, 3056)
                return done
            }
            2 -> {
                val action = first as BaseDialog.Action
                val bundle = second as Bundle
                // Runs the callback with no arguments; the action and the bundle are only cast.
                callback.invoke()
                return done
            }
            3 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val viewMap = c0.v
                val insets = b0_2.e(composer)
                val padded: p_2 = d0.c(modifier, F_2(insets.k, 16))
                val composerImpl = composer as androidx.compose.runtime.m_2
                // This branch does not consult f(callback), so ProviderFactory(15) is created only
                // when K() returns the marker, and a new callback never causes it to be rebuilt.
                var remembered = composerImpl.K()
                if (remembered === empty) {
                    remembered = ProviderFactory(15)
                    composerImpl.f0(remembered)
                }
                // The title is the empty string; the remembered ProviderFactory and this.callback
                // go into separate argument slots.
                ComponentRenderer.Header("", padded, null, remembered as ActionCallback, null, null, this.callback, false, composerImpl, 1576374, 0, 1440)
                return done
            }
            4 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val content = HistoryComposables.content
                // Passes this.callback straight through with HistoryComposables.content; branches
                // 8 and 11 have the same shape with CardLambdas content.
                androidx.compose.material3.e_2.b(this.callback, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                return done
            }
            5 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val icon = ChartIcons.actionIcon
                val viewMap = c0.v
                val insets = b0_2.e(composer)
                // Uses the same padded modifier as branch 0, but with an empty title and
                // CompactIconHeader.
                ComponentRenderer.CompactIconHeader("", icon, d0.c(modifier, F_2(insets.k, 16)), null, null, null, this.callback, null, composer, 390, 368)
                return done
            }
            6 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                val changed = composerImpl.f(callback)
                var remembered = composerImpl.K()
                // A new IndexedDismissAction(8, callback) is built when f(callback) returns true
                // or when K() yields the marker, as on the first pass. If f returns false and K()
                // returns the earlier action, that instance is reused and passed to e_2.b.
                if (changed || remembered === empty) {
                    remembered = IndexedDismissAction(8, callback)
                    composerImpl.f0(remembered)
                }
                androidx.compose.material3.e_2.b(remembered as ActionCallback, null, false, null, null, null, null, null, null, TripComposables.content, composerImpl, 805306368, 510)
                return done
            }
            7 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                val changed = composerImpl.f(callback)
                var remembered = composerImpl.K()
                if (changed || remembered === empty) {
                    // Branches 7, 9, 10 and 12 repeat branch 6 with the codes 19, 18, 20 and 21
                    // and with different content lambdas.
                    remembered = IndexedDismissAction(19, callback)
                    composerImpl.f0(remembered)
                }
                androidx.compose.material3.e_2.b(remembered as ActionCallback, null, false, null, null, null, null, null, null, CardLambdas.buttonContent, composerImpl, 805306368, 510)
                return done
            }
            8 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val content = CardLambdas.textContent
                androidx.compose.material3.e_2.b(this.callback, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                return done
            }
            9 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                val changed = composerImpl.f(callback)
                var remembered = composerImpl.K()
                if (changed || remembered === empty) {
                    remembered = IndexedDismissAction(18, callback)
                    composerImpl.f0(remembered)
                }
                androidx.compose.material3.e_2.b(remembered as ActionCallback, null, false, null, null, null, null, null, null, CardLambdas.actionContent, composerImpl, 805306368, 510)
                return done
            }
            10 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                val changed = composerImpl.f(callback)
                var remembered = composerImpl.K()
                if (changed || remembered === empty) {
                    remembered = IndexedDismissAction(20, callback)
                    composerImpl.f0(remembered)
                }
                androidx.compose.material3.e_2.b(remembered as ActionCallback, null, false, null, null, null, null, null, null, CardLambdas.iconContent, composerImpl, 805306368, 510)
                return done
            }
            11 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val content = CardLambdas.labelContent
                androidx.compose.material3.e_2.b(this.callback, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                return done
            }
            12 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                val changed = composerImpl.f(callback)
                var remembered = composerImpl.K()
                if (changed || remembered === empty) {
                    remembered = IndexedDismissAction(21, callback)
                    composerImpl.f0(remembered)
                }
                // Unlike the other wrapped branches, this one calls e_2.f with
                // ButtonLambdas.content and a shorter argument list.
                androidx.compose.material3.e_2.f(remembered as ActionCallback, null, false, null, null, ButtonLambdas.content, composerImpl, 196608, 30)
                return done
            }
            13 -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                // V here and p(false) after rendering bracket the content creation and the e_2.f
                // call, so they must stay paired when this branch changes.
                composerImpl.V(1756814113)
                // The content comes from f_2.b with PreviewSlotLambda(9) rather than from a static
                // content field as in the other e_2 calls.
                val content = androidx.compose.runtime.internal.f_2.b(-560554604, PreviewSlotLambda(9), composerImpl)
                androidx.compose.material3.e_2.f(this.callback, null, false, null, null, content, composerImpl, 196608, 30)
                composerImpl.p(false)
                return done
            }
            else -> {
                val composer = first as i_2
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return done
                    }
                }
                // Default branch: any index outside 0 to 13 renders Header with the resolved
                // logbook title.
                val title = StringResources.resolve(composer, AppResources.string.logbook)
                val viewMap = c0.v
                val insets = b0_2.e(composer)
                ComponentRenderer.Header(title, d0.c(modifier, F_2(insets.k, 16)), null, null, null, null, this.callback, false, composer, 3504, 6, 480)
                return done
            }
        }
    }
}
