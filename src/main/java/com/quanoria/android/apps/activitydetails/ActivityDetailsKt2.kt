/*
 * Builds the pieces of an activity details screen with Jetpack Compose: a header row, the full
 * screen, a description band and a grid of data items. Every function follows the same path. It
 * opens a group with X and a fixed key, and folds the changed argument into a dirty mask. It then
 * either calls O to skip drawing or emits its nodes. At the end it calls t() and, when the result
 * is non-null, stores a restart object holding the same arguments. ActivityDetailsScreen also
 * keeps a coroutine scope and a loading flag in composer slots and hands both to the content
 * lambda and to a screenshot side effect.
 */
package com.quanoria.android.apps.activitydetails

import android.content.res.Configuration
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.quanoria.android.apps.activities.ListContentRestart
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityIcons
import com.quanoria.android.apps.webcam.coredesignsystem.component.CommonComponents
import com.telvilor.coreui.R
import compose.ComposerHelpers
import kotlin.coroutines.EmptyCoroutineContext
import ui.activity.ActivityDetailsUI
import res.Painters
import app.tripdata.DataItemUI
import theme.AppColors

/**
 * Lays out an outer row that holds the optional type icon and an inner row. The inner row holds a
 * title and subtitle column and an optional watch image. Each node is opened with Z() and later
 * closed with p(true) in reverse nesting order, so adding or removing a node means moving its
 * matching p(true) as well.
 */
fun ActivityHeader(
    activity: ActivityDetailsUI,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.m_2
    composerImpl.X(512060004)
    // Bits 1–2 of changed describe activity. When the caller left them at zero, they are filled
    // with 4 if h(activity) is true and with 2 otherwise.
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(activity)) 4 else 2) or changed
    } else {
        changed
    }
    // The mask 0x13 keeps bits 0, 1 and 4. With activity at 2 and modifier at 16, the sum 18
    // survives the mask, so drawing is skipped if B() is also true. With activity at 4, the sum is
    // 20, which masks to 16, so the row is built again.
    if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(modifier)) 32 else 16) else dirty) and 0x13) == 18 &&
        composerImpl.B()
    ) {
        composerImpl.O()
    } else {
        val horizontalPadding = androidx.compose.foundation.layout.c_2.o(modifier, 16f, 0.0f, 2)
        val verticalPadding = 4f
        val rowModifier = androidx.compose.foundation.layout.c_2.o(horizontalPadding, 0.0f, verticalPadding, 1)
        val centerVertically = androidx.compose.ui.b_2.k
        val rowPolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.g(12f), centerVertically, composerImpl, 54)
        val rowKeyHash = composerImpl.P
        val rowLocalMap: e0 = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.d(composerImpl, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        // O chooses between l(nodeFactory) and i0(). This same pattern of node start, property
        // writes and key hash check repeats for every node below.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, rowPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.Y(setLocalMap, composerImpl, rowLocalMap)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        // The key hash is written only when O is set or when the stored slot value differs from P,
        // which was read before the node started.
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, rowMaterialized)
        val modifierCompanion = androidx.compose.ui.Modifier
        val hideTypeIcon = activity.hideTypeIcon
        // Both branches open a group with V, each with its own key, and the p(false) after the
        // branch closes whichever group was opened. This keeps the group count balanced whether or
        // not the icon is drawn.
        if (!hideTypeIcon) {
            composerImpl.V(261594565)
            val iconModifier = V_2.n(modifierCompanion, 42f)
            ActivityIcons.ActivityTypeIcon(false, true, false, activity.type, iconModifier, composerImpl, 24630, 4)
        } else {
            composerImpl.V(254506818)
        }
        composerImpl.p(false)
        val textSpacing = 8f
        val innerRowPolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.g(textSpacing), centerVertically, composerImpl, 54)
        val innerKeyHash = composerImpl.P
        val innerLocalMap: e0 = composerImpl.m()
        val innerMaterialized = androidx.compose.ui.a_2.d(composerImpl, modifierCompanion)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, innerRowPolicy)
        androidx.compose.runtime.c_2.Y(setLocalMap, composerImpl, innerLocalMap)
        if (composerImpl.O || composerImpl.K() != innerKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, innerMaterialized)
        val start = androidx.compose.ui.b_2.m
        // Both the column arrangement and the c_2.m argument depend on hideTypeIcon. With the icon
        // shown they are 2f and 0f; without it they are 4f (verticalPadding reused) and 8f.
        val columnArrangement = androidx.compose.foundation.layout.i_2.g(if (!hideTypeIcon) 2f else verticalPadding)
        val columnModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, if (!hideTypeIcon) 0f else textSpacing)
        val columnPolicy = androidx.compose.foundation.layout.p_2.a(columnArrangement, start, composerImpl, 48)
        val columnKeyHash = composerImpl.P
        val columnLocalMap: e0 = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, columnPolicy)
        androidx.compose.runtime.c_2.Y(setLocalMap, composerImpl, columnLocalMap)
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, columnMaterialized)
        // Both texts read f1_2.a through k and cast the result to d1_2. The title takes field h
        // with weight l.i, and the subtitle takes field l_2 and passes no weight.
        val typographyLocal: C0_2<*> = f1_2.a
        val titleStyle = (composerImpl.k(typographyLocal) as d1_2).h
        val titleWeight = androidx.compose.ui.text.font.l.i
        R0.b(
            activity.title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            titleStyle, composerImpl, 196608, 3072, 57310
        )
        val subtitleStyle = (composerImpl.k(typographyLocal) as d1_2).l_2
        // The subtitle color comes from v_2.b applied to 0.5f and to field q of the q_2 value read
        // from s.a.
        val subtitleColor = androidx.compose.ui.graphics.v_2.b(
            0.5f,
            (composerImpl.k(androidx.compose.material3.s.a) as androidx.compose.material3.q_2).q
        )
        val subtitle = activity.subtitle
        R0.b(
            subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            subtitleStyle, composerImpl, 0, 3072, 57338
        )
        // Closes the title and subtitle column, so the watch image that follows becomes its
        // sibling inside the inner row.
        composerImpl.p(true)
        if (activity.fromWatch) {
            composerImpl.V(372153779)
            val watchPainter = Painters.loadPainter(R.drawable.watch_ico, 0, composerImpl)
            val fit = androidx.compose.ui.layout.f_2.b
            androidx.compose.foundation.d_2.c(
                watchPainter, null, V_2.n(modifierCompanion, 18f), null, fit, 0.0f, null, composerImpl, 25008, 104
            )
        } else {
            composerImpl.V(363821382)
        }
        composerImpl.p(false)
        // Closes the inner row and then the outer row, the reverse of the order in which they were
        // opened.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // The restart object is an ActivityDetailsRestart built from the same activity, modifier and
    // changed, with 0 as the last argument; ActivityDescription passes 1 there instead.
    val restartScope: ScopeUpdateScope? = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = ActivityDetailsRestart(activity, modifier, changed, 0)
    }
}

/**
 * Combines a remembered scope, a screenshot state, a remembered Boolean and the current
 * Configuration into ActivityDetailsContent, which is shown inside
 * CommonComponents.ScreenContainer. It then registers ScreenshotSideEffect with the same scope and
 * state.
 */
fun ActivityDetailsScreen(
    activity: ActivityDetailsUI,
    onShowMap: () -> Unit,
    onScreenshot: (Any?, Any?) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.m_2
    composerImpl.X(1969249411)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(activity)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onShowMap)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onScreenshot)) 256 else 128)
    }
    // 0x6000 is always ORed in. As a worked case, if h returns false for all four parameters,
    // dirtyAll is 2|16|128|1024|0x6000 = 0x6692. Then 0x6692 and 0x2493 gives 0x2492 = 9362, so
    // the skip branch runs if B() is true.
    val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onGoToPremium)) 2048 else 1024) else dirty) or 0x6000
    val restartModifier: androidx.compose.ui.p_2
    if ((dirtyAll and 0x2493) == 9362 && composerImpl.B()) {
        composerImpl.O()
        restartModifier = modifier
    } else {
        val modifierCompanion = androidx.compose.ui.Modifier
        val rememberedScope = composerImpl.K()
        val empty = androidx.compose.runtime.h_2.a
        // K() reads the current slot. When it is identical to h_2.a, a new object is built by
        // rememberScope around c_2.B(EmptyCoroutineContext, ...); otherwise the stored object is
        // reused. In both cases the result is cast to u_2 and its field a is taken.
        val scope = ((if (rememberedScope === empty) {
            ComposerHelpers.rememberScope(
                androidx.compose.runtime.c_2.B(EmptyCoroutineContext, composerImpl),
                composerImpl
            )
        } else {
            rememberedScope
        }) as androidx.compose.runtime.u_2).a
        val screenshotState = com.selletra.screenshot.e_2.b(composerImpl)
        var rememberedState = composerImpl.K()
        // Uses the same slot pattern. P(false, Q_2.f) is created and stored with f0 only when the
        // slot holds h_2.a, so the value starts as false and later passes get back the stored
        // object.
        if (rememberedState === empty) {
            rememberedState = androidx.compose.runtime.c_2.P(false, androidx.compose.runtime.Q_2.f)
            composerImpl.f0(rememberedState)
        }
        @Suppress("UNCHECKED_CAST")
        val isLoading = rememberedState as Y_2<Boolean>
        val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration
        val content = ActivityDetailsContent(
            activity, screenshotState, configuration, onGoToPremium, onShowMap, modifierCompanion, scope,
            onScreenshot, isLoading
        )
        // The flags are computed as follows. dirtyAll shr 9 moves bits 13–14, which are always
        // set, down to bits 4–5, and the 0x70 mask keeps them as 0x30. With bit 15 of changed
        // clear, ORing in 6 gives 0x36.
        CommonComponents.ScreenContainer(
            androidx.compose.runtime.internal.f_2.b(-1593102797, content, composerImpl),
            modifierCompanion, composerImpl, ((dirtyAll shr 9) and 0x70) or 6, 0
        )
        // The effect is rebuilt when h returns true for activity, scope or screenshotState, or
        // when the onScreenshot bits (0x380) equal 256, which is the value set when
        // h(onScreenshot) returned true. Otherwise the stored effect is reused.
        val invalid = composerImpl.h(activity) or composerImpl.h(scope) or composerImpl.h(screenshotState) or
            ((dirtyAll and 0x380) == 256)
        var effect = composerImpl.K()
        if (invalid || effect === empty) {
            val sideEffect = ScreenshotSideEffect(activity, scope, screenshotState, isLoading, onScreenshot)
            composerImpl.f0(sideEffect)
            effect = sideEffect
        }
        // On every pass that is not skipped, the effect, whether newly built or reused, is cast to
        // a function and passed to c_2.h.
        androidx.compose.runtime.c_2.h(effect as () -> Unit, composerImpl)
        restartModifier = modifierCompanion
    }
    val restartScope: ScopeUpdateScope? = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = ActivityDetailsScreenRestart(activity, onShowMap, onScreenshot, onGoToPremium, restartModifier, changed)
    }
}

/**
 * Draws activity.description as a single text inside one row. The row's modifier is d_2.f with
 * AppColors.accent and F_2.a, passed through c_2.o with 0f, 8f and 1.
 */
fun ActivityDescription(
    activity: ActivityDetailsUI,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.m_2
    composerImpl.X(-1527275426)
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(activity)) 4 else 2) or changed
    } else {
        changed
    }
    // Uses the same skip test as ActivityHeader: activity at 2 plus modifier at 16 gives 18 after
    // the 0x13 mask.
    if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(modifier)) 32 else 16) else dirty) and 0x13) == 18 &&
        composerImpl.B()
    ) {
        composerImpl.O()
    } else {
        val bandModifier = androidx.compose.foundation.layout.c_2.o(
            androidx.compose.foundation.d_2.f(modifier, AppColors.accent, androidx.compose.ui.graphics.F_2.a),
            0.0f, 8f, 1
        )
        val rowPolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.e, androidx.compose.ui.b_2.j, composerImpl, 6)
        val keyHash = composerImpl.P
        val localMap: e0 = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.d(composerImpl, bandModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, rowPolicy)
        androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.K() != keyHash) {
            ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, materialized)
        val style = (composerImpl.k(f1_2.a) as d1_2).j
        val weight = androidx.compose.ui.text.font.l.j
        val textColor = androidx.compose.ui.graphics.v_2.b
        // Unlike the header texts, this call passes 0 where they pass 1, and it uses v_2.b
        // directly as its color.
        R0.b(
            activity.description, null, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composerImpl, 196992, 0, 65498
        )
        composerImpl.p(true)
    }
    val restartScope: ScopeUpdateScope? = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = ActivityDetailsRestart(activity, modifier, changed, 1)
    }
}

/**
 * Maps each DataItemUI to a cell lambda and passes all the cells, the value 2 and the modifier to
 * CommonComponents.ItemGrid. An empty list produces an empty cell list.
 */
fun ActivityItemList(
    itemsList: ArrayList<DataItemUI>,
    modifier: androidx.compose.ui.p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.m_2
    composerImpl.X(587860488)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(itemsList)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // The V group, closed by p(false), wraps the mapping. Every cell is built with the same
        // key -1755345500 and its own DataItemContent(item, 0).
        composerImpl.V(-2001749259)
        val cells = itemsList.map { item ->
            androidx.compose.runtime.internal.f_2.b(-1755345500, DataItemContent(item, 0), composerImpl)
        }
        composerImpl.p(false)
        // dirty shl 3 and 0x380 moves the modifier bits from 4–6 to 7–9 and drops the itemsList
        // bits. For example, modifier at 16 becomes 128, and ORing in 0x30 gives 0xB0.
        CommonComponents.ItemGrid(cells, 2, modifier, composerImpl, ((dirty shl 3) and 0x380) or 0x30)
    }
    val restartScope: ScopeUpdateScope? = composerImpl.t()
    if (restartScope != null) {
        // ListContentRestart takes changed, 1, modifier and itemsList in that order, which differs
        // from the argument order of ActivityDetailsRestart.
        restartScope.d = ListContentRestart(changed, 1, modifier, itemsList)
    }
}
