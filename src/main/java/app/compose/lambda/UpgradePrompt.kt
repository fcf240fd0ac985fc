/*
 * Builds a prompt that lays an unlock panel over the caller's content. showPremiumCard emits an
 * outer box and an inner box whose modifier carries StateUpdater(0), which writes PackedSize
 * values into a size state. It runs [unlock] inside the inner box and, when showPremium is true,
 * calls unlockFeaturePanel with both halves of that size converted by pxToDp. unlockFeaturePanel
 * emits a column holding a title and a row of two buttons. The watch button's modifier carries
 * StateUpdater(1), which writes a second size state, and the premium button feeds that state's low
 * half into V_2.g. Both functions finish by registering a restart object that holds their original
 * arguments.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.font.l
import app.actions.ClickHandler
import app.composition.CompositionHelpers
import app.density.PackedSize
import app.media.StringResources
import app.shape.Shapes
import app.theme.AppColors
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.telvilor.coreui.R

// Shows [unlock] in a box that tracks its size; when [showPremium] is set, the unlock panel is laid over it at that size
fun showPremiumCard(
    showPremium: Boolean,
    unlock: androidx.compose.runtime.internal.ComposableLambda,
    onPremium: () -> Unit,
    onWatch: () -> Unit,
    text: p_2?,
    composer: androidx.compose.runtime.i_2,
    orElse: Int
) {
    val composerImpl = composer as m_2
    composerImpl.X(1940720764)
    // dirty gathers one flag group per argument: a group that orElse leaves at zero is filled from
    // g or h, and otherwise orElse's bits are kept. Worked example: with orElse 0, g(showPremium)
    // true, h(unlock) false, h(onPremium) true and h(onWatch) false, dirty is 4 | 16 | 256. Adding
    // 1024 and 0x6000 then makes changed 25876.
    var dirty = if (orElse and 6 == 0) (if (composerImpl.g(showPremium)) 4 else 2) or orElse else orElse
    if (orElse and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.h(unlock)) 32 else 16)
    }
    if (orElse and 0x180 == 0) {
        dirty = dirty or (if (composerImpl.h(onPremium)) 256 else 128)
    }
    val changed =
        (if (orElse and 0xc00 == 0) dirty or (if (composerImpl.h(onWatch)) 2048 else 1024) else dirty) or 0x6000
    val restartModifier: p_2?
    if (changed and 0x2493 == 9362 && composerImpl.B()) {
        composerImpl.O()
        restartModifier = text
    } else {
        val modifier = androidx.compose.ui.Modifier
        var sizeState = composerImpl.K()
        val empty: Any = androidx.compose.runtime.h_2.a
        // The size state is built only when K() returns the empty marker, and is then stored with
        // f0. It starts at PackedSize(0L), so both halves read 0 until StateUpdater(0) writes a
        // value.
        if (sizeState === empty) {
            sizeState = androidx.compose.runtime.c_2.P(PackedSize(0L), Q_2.f)
            composerImpl.f0(sizeState)
        }
        val size = sizeState as Y_2<Any?>
        val topStart = androidx.compose.ui.b_2.a

        val outerPolicy: F_2 = androidx.compose.foundation.layout.m_2.e(topStart, false)
        val outerHash = composerImpl.P
        val outerLocals: e0 = composerImpl.m()
        val outerModifier = androidx.compose.ui.a_2.d(composerImpl, modifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        // Each node follows the same order: Z(), then l(nodeFactory) or i0() depending on O, then
        // the policy, locals, hash and modifier through c_2.Y. The inner box, and later the
        // panel's column and row, repeat this sequence with their own values.
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.Y(setPolicy, composerImpl, outerPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, outerLocals)
        val setHash = androidx.compose.ui.node.g_2.i
        // incrementUsage runs when O is true or when K() differs from outerHash.
        if (composerImpl.O || composerImpl.K() != outerHash) {
            CompositionHelpers.incrementUsage(outerHash, composerImpl, outerHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, outerModifier)

        // The same K()/f0 check creates this object once and binds it to the size state above. The
        // same StateUpdater is therefore reused across passes, and the state must exist before the
        // updater is built.
        var sizeUpdater = composerImpl.K()
        if (sizeUpdater === empty) {
            sizeUpdater = StateUpdater(0, size)
            composerImpl.f0(sizeUpdater)
        }
        @Suppress("UNCHECKED_CAST")
        val measured = androidx.compose.ui.layout.p_2.n(modifier, sizeUpdater as (Any?) -> Unit)
        val innerPolicy: F_2 = androidx.compose.foundation.layout.m_2.e(topStart, false)
        val innerHash = composerImpl.P
        val innerLocals: e0 = composerImpl.m()
        val innerModifier = androidx.compose.ui.a_2.d(composerImpl, measured)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setPolicy, composerImpl, innerPolicy)
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, innerLocals)
        if (composerImpl.O || composerImpl.K() != innerHash) {
            CompositionHelpers.incrementUsage(innerHash, composerImpl, innerHash, setHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, innerModifier)
        // unlock receives (changed shr 3) and 0xe, which moves the 32/16 flag from h(unlock) down
        // to 4/2. With changed 25876 the result is 2; with h(unlock) true, changed is 25892 and
        // the result is 4.
        unlock.invoke(composerImpl, (changed shr 3) and 0xe)
        composerImpl.p(true)
        // The two branches call V with different keys, and the panel is emitted only in the
        // showPremium branch. p(false) follows either branch.
        if (showPremium) {
            composerImpl.V(-902242102)
            // The high 32 bits of the stored size become the first pxToDp value and the low 32
            // bits the second, so 0x00000190000000C8 gives 400 and 200 pixels. The last argument,
            // (changed shr 6) and 0x7e, turns 25876 into 20: that is 4 from onPremium's 256 plus
            // 16 from onWatch's 1024.
            unlockFeaturePanel(
                onPremium,
                onWatch,
                V_2.o(
                    modifier,
                    ActionButtonComposables.pxToDp(composerImpl, ((size.value as PackedSize).packedValue shr 32).toInt()),
                    ActionButtonComposables.pxToDp(
                        composerImpl,
                        ((size.value as PackedSize).packedValue and 0xffffffffL).toInt()
                    )
                ),
                composerImpl,
                (changed shr 6) and 0x7e
            )
        } else {
            composerImpl.V(-904284320)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        restartModifier = modifier
    }

    // Nothing is registered when t() returns null. Otherwise scope.d gets a RemoveUploadStates
    // holding showPremium, unlock, onPremium, onWatch, restartModifier and the original orElse,
    // not the computed changed value.
    val scope: ScopeUpdateScope? = composerImpl.t()
    if (scope != null) {
        scope.d = RemoveUploadStates(showPremium, unlock, onPremium, onWatch, restartModifier, orElse)
    }
}

// Dimmed panel with a title above the premium and watch buttons
fun unlockFeaturePanel(
    onPremium: () -> Unit,
    onWatch: () -> Unit,
    modifier: p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer as m_2
    composerImpl.X(112084313)
    // flags gathers h(onPremium) as 4/2, h(onWatch) as 32/16 and f(modifier) as 256/128 for each
    // group that changed leaves at zero. With the changed value 20 from showPremiumCard, only the
    // modifier group is filled.
    var dirty = if (changed and 6 == 0) (if (composerImpl.h(onPremium)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.h(onWatch)) 32 else 16)
    }
    val flags = if (changed and 0x180 == 0) dirty or (if (composerImpl.f(modifier)) 256 else 128) else dirty
    // The body is skipped only when the bits under 0x93 equal 146 and B() returns true.
    if (flags and 0x93 == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val baseColor = v_2.b
        // The background is built on top of the caller's modifier, using baseColor combined with
        // 0.85f through v_2.b.
        val background = androidx.compose.foundation.d_2.f(
            modifier,
            v_2.b(0.85f, baseColor),
            androidx.compose.ui.graphics.F_2.a
        )
        var clickHandler = composerImpl.K()
        val empty: Any = androidx.compose.runtime.h_2.a
        // ClickHandler(15) is created once by the K()/f0 check. It is passed to d_2.k on top of
        // the background, so the column's modifier includes it.
        if (clickHandler === empty) {
            clickHandler = ClickHandler(15)
            composerImpl.f0(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val clickable = androidx.compose.foundation.d_2.k(background, false, null, clickHandler as () -> Unit, 7)
        val columnPolicy: q_2 = androidx.compose.foundation.layout.p_2.a(
            androidx.compose.foundation.layout.i_2.e,
            androidx.compose.ui.b_2.n,
            composerImpl,
            54
        )
        val columnHash = composerImpl.P
        val columnLocals: e0 = composerImpl.m()
        val columnModifier = androidx.compose.ui.a_2.d(composerImpl, clickable)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.Y(setPolicy, composerImpl, columnPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, columnLocals)
        val setHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.K() != columnHash) {
            CompositionHelpers.incrementUsage(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, columnModifier)

        // The title text comes from R.string.unlock_this_feature. Its style is field g of the d1_2
        // read through k(f1_2.a).
        val title = StringResources.getString(composerImpl, R.string.unlock_this_feature)
        val titleStyle: K_2 = (composerImpl.k(f1_2.a) as d1_2).g
        val titleWeight = l.j
        val textColor = v_2.f
        val baseModifier = androidx.compose.ui.Modifier
        // The 12f spacing feeds the title's c_2.q call, the row's c_2.q call, the row arrangement
        // and both buttons' c_2.q calls, so changing it moves all of them together.
        val spacing = 12f
        R0.b(
            title,
            androidx.compose.foundation.layout.c_2.o(
                androidx.compose.foundation.layout.c_2.q(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                32f,
                0.0f,
                2
            ),
            textColor, 0L, null, titleWeight, null, 0L, null,
            androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 197040, 0, 64984
        )

        val rowModifier = androidx.compose.foundation.layout.c_2.q(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
        val rowPolicy: S_2 = androidx.compose.foundation.layout.Q_2.a(
            androidx.compose.foundation.layout.i_2.g(spacing),
            androidx.compose.ui.b_2.k,
            composerImpl,
            54
        )
        val rowHash = composerImpl.P
        val rowLocals: e0 = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.d(composerImpl, rowModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setPolicy, composerImpl, rowPolicy)
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, rowLocals)
        if (composerImpl.O || composerImpl.K() != rowHash) {
            CompositionHelpers.incrementUsage(rowHash, composerImpl, rowHash, setHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, rowMaterialized)

        val rowScope = U_2.a
        // buttonSize is created once at PackedSize(0L). On the first pass the premium button
        // therefore gets pxToDp of 0, until StateUpdater(1) writes a size.
        var sizeState = composerImpl.K()
        if (sizeState === empty) {
            sizeState = androidx.compose.runtime.c_2.P(PackedSize(0L), Q_2.f)
            composerImpl.f0(sizeState)
        }
        val buttonSize = sizeState as Y_2<Any?>
        val cornerRadius = 64f
        val premiumShape = Shapes.rounded(cornerRadius)
        // Premium uses AppColors.accent and watch uses textColor, each paired with baseColor
        // through ButtonDefaults.a. The premium call passes (flags and 0xe) or 0x30000000, so
        // onPremium's 4/2 flag goes through unchanged.
        val premiumColors = androidx.compose.material3.ButtonDefaults.a(AppColors.accent, baseColor, composerImpl, 12)
        // The premium button takes the height measured for the watch button
        androidx.compose.material3.e_2.b(
            onPremium,
            androidx.compose.foundation.layout.c_2.q(
                rowScope.b(
                    V_2.g(
                        baseModifier,
                        ActionButtonComposables.pxToDp(
                            composerImpl,
                            ((buttonSize.value as PackedSize).packedValue and 0xffffffffL).toInt()
                        )
                    ),
                    1.0f,
                    true
                ),
                spacing, 0.0f, 0.0f, 0.0f, 14
            ),
            false, premiumShape, premiumColors, null, null, null, null,
            UpgradeButtonLabels.premiumLabel, composerImpl, (flags and 0xe) or 0x30000000, 484
        )
        val watchShape = Shapes.rounded(cornerRadius)
        val watchColors = androidx.compose.material3.ButtonDefaults.a(textColor, baseColor, composerImpl, 12)
        val watchModifier =
            androidx.compose.foundation.layout.c_2.q(rowScope.b(baseModifier, 1.0f, true), 0.0f, 0.0f, spacing, 0.0f, 11)
        // StateUpdater(1) is created once, after buttonSize exists, and is bound to it. The watch
        // call passes ((flags shr 3) and 0xe), which turns onWatch's 32/16 into 4/2.
        var sizeUpdater = composerImpl.K()
        if (sizeUpdater === empty) {
            sizeUpdater = StateUpdater(1, buttonSize)
            composerImpl.f0(sizeUpdater)
        }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.e_2.b(
            onWatch,
            androidx.compose.ui.layout.p_2.n(watchModifier, sizeUpdater as (Any?) -> Unit),
            false, watchShape, watchColors, null, null, null, null,
            UpgradeButtonLabels.watchLabel, composerImpl, ((flags shr 3) and 0xe) or 0x30000000, 484
        )
        // These two p(true) calls follow the row and then the column opened above.
        composerImpl.p(true)
        composerImpl.p(true)
    }

    // As in showPremiumCard, nothing is registered when t() returns null. Otherwise
    // instantRaisedVariantParams keeps the original changed value and a 0.
    val scope: ScopeUpdateScope? = composerImpl.t()
    if (scope != null) {
        scope.d = instantRaisedVariantParams(onPremium, onWatch, modifier, changed, 0)
    }
}
