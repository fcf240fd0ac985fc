/*
 * Emits one of several Compose layouts for a fixed label, chosen by the variant integer; both are
 * set at construction, so repeated calls differ only in the composer and changed mask passed in.
 * Each branch tests its mask together with the composer's B() result and calls O() instead of
 * emitting when both pass. Branches 0, 2 and 3 build a layout node step by step and end with
 * p(true); the others make one R0.b text call each. Only branch 0 uses the receiver.
 */
package app.format

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.q_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.v_2
import app.callbacks.StateFactory
import app.callbacks2.TripQuery
import app.icons.ChartIcons
import app.outline.Outlines
import app.ui.screens.DarkThemeCheck

// Composable content; the variant selects which layout is emitted for the label.
class WebPageContent(private val label: String, private val variant: Int) : (Any, Composer, Int) -> Unit {

    /**
     * The receiver must be a PaddingValues when variant is 0, since the cast below throws
     * otherwise; every other variant ignores it, and changed is only read as a bit mask.
     */
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        // The ColorFilter companion, used only by variants 2 and 3 to build the icon tint filter
        // on API 29 and above.
        val blendHelper = androidx.compose.ui.graphics.ColorFilter
        // Every branch starts its modifier chains from this bare Modifier, so no outside modifier
        // reaches the label.
        val modifier = Modifier

        when (variant) {
            0 -> {
                val innerPadding = receiver as PaddingValues
                var flags: Int = changed
                // When bits 1 and 2 (mask 6) are both clear, the mask gains 4 or 2 depending on
                // f(innerPadding); for example changed 0 with f true becomes 4, which fails the
                // skip test below, so content is emitted.
                if (changed and 6 == 0) {
                    flags = changed or if ((composer as ComposerImpl).f(innerPadding)) 4 else 2
                }
                // Skipping needs flags and 0x13 to equal 18, that is bits 1 and 4 set and bit 0
                // clear: changed 18 keeps flags 18 and skips if B() is true, while flags 4 never
                // skips.
                if (flags and 0x13 == 18 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    // innerPadding feeds the chain twice, once through its d() value to c_2.q and
                    // once whole to d0.a; Modifier.then keeps order, so moving then(V_2.c) earlier
                    // changes the result.
                    val contentModifier = d0.a(androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, innerPadding.d(), 0.0f, 0.0f, 13), innerPadding).then(V_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, contentModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Z() here and p(true) at the end of the branch come as a pair in variants 0,
                    // 2 and 3; keep new emissions between them and add no early exit in the
                    // middle.
                    composerImpl.Z()
                    // Exactly one of l(nodeFactory) and i0() runs, chosen by the O flag; the same
                    // flag also forces the composite key hash step further down.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val keyHashSetter = androidx.compose.ui.node.g_2.i
                    // The hash step runs when O is set or when the value K() returns differs from
                    // keyHash, so an unchanged hash is not written again.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        Outlines.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                    val empty = androidx.compose.runtime.h_2.a
                    var factory = composerImpl.K()
                    // A new StateFactory(28) is made and stored through f0 only when K() returns
                    // the empty marker; otherwise the value K() returned is used as is.
                    if (factory === empty) {
                        factory = StateFactory(28)
                        composerImpl.f0(factory)
                    }
                    val labelChanged = composerImpl.f(label)
                    var update = composerImpl.K()
                    // Unlike the factory, the update function is also rebuilt when f(label) is
                    // true, so a TripQuery(label, 1) bound to the current label replaces the
                    // stored one.
                    if (labelChanged || update === empty) {
                        update = TripQuery(label, 1)
                        composerImpl.f0(update)
                    }
                    // Both values are cast to function types here, so whatever K() returned must
                    // be a (Context) -> View and a (View) -> Unit, or the cast throws.
                    androidx.compose.ui.viewinterop.f_2.b(factory as (Context) -> View, null, update as (View) -> Unit, composer, 6, 2)
                    composerImpl.p(true)
                }
            }
            1 -> {
                // Variants 1 to 7 and the fallback skip on changed and 0x11 == 16, bit 4 set and
                // bit 0 clear: changed 16 skips if B() is true, while changed 17 always emits.
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // Style and colour are read through k: the h style from f1_2.a and the o
                    // colour from s.a; variant 4 reads the same h style but the q colour.
                    val textStyle = (composerImpl.k(f1_2.a) as d1_2).h
                    val textColor = (composerImpl.k(s.a) as q_2).o
                    val fontWeight = androidx.compose.ui.text.font.l.i
                    // Two nested c_2.o calls, the inner given 6f and the outer 12f; variant 4 uses
                    // 4f for the outer value and variant 5 keeps only the inner call.
                    val paddingModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 6f, 1), 12f, 0.0f, 2)
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    R0.b(label, paddingModifier, textColor, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 64984)
                }
            }
            2 -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    val spacing = 0f
                    val paddingModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, spacing, 1), spacing, 0.0f, 2)
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    // Children are placed by the policy from Q_2.a with i_2.g(6f) and b_2.k;
                    // variant 3 builds its node with the same values.
                    val rowMeasurePolicy = androidx.compose.foundation.layout.Q_2.a(androidx.compose.foundation.layout.i_2.g(6f), verticalAlignment, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, paddingModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, rowMeasurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val keyHashSetter = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        Outlines.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                    val labelStyle = (composerImpl.k(f1_2.a) as d1_2).l_2
                    val fontWeight = androidx.compose.ui.text.font.l.i
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    // The label is emitted before the icon here, while variant 3 emits the icon
                    // first, so edits to one branch usually belong in the other too.
                    R0.b(label, modifier, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 196656, 0, 64988)
                    val icon = ChartIcons.trailingIcon
                    val contentScale = androidx.compose.ui.layout.f_2.b
                    val iconModifier = V_2.n(modifier, 20f)
                    // Tint is v_2.b when DarkThemeCheck.isDarkTheme reports true and v_2.f
                    // otherwise.
                    val tintColor = if (DarkThemeCheck.isDarkTheme(composer)) v_2.b else v_2.f
                    // On API 29 and above the filter's platform object comes from blendHelper.a;
                    // below that a PorterDuffColorFilter is built from F_2.J(tintColor) and
                    // F_2.N(5), both paths using the same tint and the same 5.
                    androidx.compose.foundation.d_2.d(icon, iconModifier, contentScale,
                        androidx.compose.ui.graphics.n_2(tintColor, 5,
                            if (Build.VERSION.SDK_INT >= 29) blendHelper.a(tintColor, 5)
                            else PorterDuffColorFilter(androidx.compose.ui.graphics.F_2.J(tintColor),
                                androidx.compose.ui.graphics.F_2.N(5))), composer, 25014, 40)
                    composerImpl.p(true)
                }
            }
            3 -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    val spacing = 0f
                    val paddingModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, spacing, 1), spacing, 0.0f, 2)
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    val rowMeasurePolicy = androidx.compose.foundation.layout.Q_2.a(androidx.compose.foundation.layout.i_2.g(6f), verticalAlignment, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, paddingModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, rowMeasurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val keyHashSetter = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        Outlines.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                    // Same icon drawing as variant 2 but with ChartIcons.leadingIcon, placed
                    // before the label.
                    val icon = ChartIcons.leadingIcon
                    val contentScale = androidx.compose.ui.layout.f_2.b
                    val iconModifier = V_2.n(modifier, 20f)
                    val tintColor = if (DarkThemeCheck.isDarkTheme(composer)) v_2.b else v_2.f
                    androidx.compose.foundation.d_2.d(icon, iconModifier, contentScale,
                        androidx.compose.ui.graphics.n_2(tintColor, 5,
                            if (Build.VERSION.SDK_INT >= 29) blendHelper.a(tintColor, 5)
                            else PorterDuffColorFilter(androidx.compose.ui.graphics.F_2.J(tintColor),
                                androidx.compose.ui.graphics.F_2.N(5))), composer, 25014, 40)
                    val labelStyle = (composerImpl.k(f1_2.a) as d1_2).l_2
                    val fontWeight = androidx.compose.ui.text.font.l.i
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    R0.b(label, modifier, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 196656, 0, 64988)
                    composerImpl.p(true)
                }
            }
            4 -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val textStyle = (composerImpl.k(f1_2.a) as d1_2).h
                    val textColor = (composerImpl.k(s.a) as q_2).q
                    val fontWeight = androidx.compose.ui.text.font.l.i
                    val paddingModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 6f, 1), 4f, 0.0f, 2)
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    // Compared with variant 1 this passes true and 1 where variant 1 passes false
                    // and 0, with its own trailing integers 3456 and 52696.
                    R0.b(label, paddingModifier, textColor, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, true, 1, 0, null, textStyle, composer, 196656, 3456, 52696)
                }
            }
            5 -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // Uses the i style, no colour argument (0L) and only the inner c_2.o call.
                    val textStyle = (composerImpl.k(f1_2.a) as d1_2).i
                    val fontWeight = androidx.compose.ui.text.font.l.i
                    val paddingModifier = androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 6f, 1)
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    R0.b(label, paddingModifier, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 64988)
                }
            }
            6 -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    // Variants 6 and 7 make the identical call, supplying only label and composer,
                    // with every other argument null, zero or false.
                    R0.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            7 -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    R0.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                if (changed and 0x11 == 16 && (composer as ComposerImpl).B()) {
                    composer.O()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The fallback for any variant outside 0 to 7, negatives included: style j,
                    // V_2.e(modifier, 1.0f) and the shared h_2(3) text alignment.
                    val textStyle = (composerImpl.k(f1_2.a) as d1_2).j
                    val fullWidthModifier = V_2.e(modifier, 1.0f)
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    R0.b(label, fullWidthModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020)
                }
            }
        }
    }
}
