/*
 * Dispatches one callback object to nine numbered behaviours plus a fallback, chosen by caseIndex
 * at construction. The two stored values are cast to whatever the chosen branch expects, so a
 * mismatch between the index and the values fails with ClassCastException only when invoke runs.
 * Branches 0 and 2–7 take a composer as the second argument and a bit mask as the third. They may
 * return early; otherwise they open nodes in open/update/close order and emit content. Branches 1
 * and 8 and the fallback only forward their values to other callbacks. Branch 0 keeps a
 * StateToggleAction in a composer slot, so the action passed to PremiumScaffold flips the shared
 * state, and the next pass shows FragmentHost instead.
 */
package app.ui.composables

import activitymaps.UnitFormatter
import android.content.Context
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.s
import androidx.compose.runtime.Y_2
import androidx.compose.ui.m_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.font.l
import callbacks.ActionCallback
import callbacks.BiValueCallback
import callbacks.ContentCallback
import callbacks.ValueCallback
import card.CardData
import channels.ElementCleanup
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesState
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.savetrip.SaveTripLambdas
import com.quanoria.android.apps.savetrip.ScreenshotGallery
import com.quanoria.android.apps.savetrip.SetBooleanStateAction
import com.quanoria.android.apps.settings.IndexedDismissAction
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables as ActionButtons
import com.telvilor.coreui.R
import content.ContentLambda
import kotlin.coroutines.CoroutineContext
import helpers.ComposeNodes
import layouts.ScreenLayouts
import preview.ActivityPreviewState
import res.DrawableLoader
import strings.TextResources
import androidx.compose.ui.Modifier

/**
 * caseIndex picks the branch in invoke. captured is read as viewHost and extra as contentState,
 * and each branch casts them to its own types. For example, branch 5 needs a SpeedUnit and a
 * Context, and branch 8 needs a ValueCallback and a BiValueCallback.
 */
class ScreenContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?
) : ContentCallback {
    /**
     * Every path returns Unit, including the early exits. first is read only by branches 0, 2 and
     * 8. Branch 1 reads no argument, and the fallback reads only third.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val modifierCompanion = Modifier
        // Compared by identity with K() results in branches 0, 4 and 6 to detect that no action
        // has been stored in the slot yet.
        val emptySlot = androidx.compose.runtime.h_2.a
        val unit = Unit
        val contentState = extra
        val viewHost = captured
        return when (caseIndex) {
            0 -> {
                // Premium background with either the subscriptions or the premium offer on top
                val innerPadding = first as J_2
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                // When bits 2 and 4 of changed are both clear, one of them is filled from
                // f(innerPadding): 4 if f returns true, 2 otherwise. For example, changed 16 with
                // f false gives dirty 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
                } else {
                    changed
                }
                // 18 and 0x13 equals 18, so the early exit is considered only when bit 16 is set
                // and the low bits hold 2. With changed 0 and f true, dirty is 4 and rendering
                // always continues. If B() returns true, O() runs and nothing is emitted.
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                val topStart = androidx.compose.ui.b_2.a
                val boxMeasurePolicy = androidx.compose.foundation.layout.m_2.e(topStart, false)
                val impl = composer as androidx.compose.runtime.m_2
                // Captured before the node opens so it can be compared with K() further down.
                val keyHash = impl.P
                val localMap = impl.m()
                val boxModifier = androidx.compose.ui.a_2.d(composer, viewHost as p_2)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // Z() opens the node, followed by l(nodeFactory) when O is true or i0() otherwise.
                // Each node opened this way is closed by one of the p(true) calls at the end of
                // the branch.
                impl.Z()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.i0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, boxMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.Y(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                // The key hash is written when O is true or when the stored value differs from the
                // keyHash captured before opening.
                if (impl.O || impl.K() != keyHash) {
                    ComposeNodes.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.Y(setModifier, composer, boxModifier)
                // Emitted before the inner box, so the inner content is drawn over this
                // background, which fills the outer box.
                val background = DrawableLoader.loadPainter(R.drawable.premium_bg, 0, composer)
                val crop = androidx.compose.ui.layout.f_2.g
                val fillMaxSize = V_2.c
                androidx.compose.foundation.d_2.c(background, null, fillMaxSize, null, crop, 0.0f, null, composer, 25008, 104)
                // The inner box takes its top offset from innerPadding.d(), then passes
                // innerPadding to d0.a and fills the size, so the content sits over the
                // background, not under the bars that innerPadding comes from.
                val contentModifier = d0.a(
                    androidx.compose.foundation.layout.c_2.q(modifierCompanion, 0.0f, innerPadding.d(), 0.0f, 0.0f, 13),
                    innerPadding
                ).j(fillMaxSize)
                val innerMeasurePolicy = androidx.compose.foundation.layout.m_2.e(topStart, false)
                val innerKeyHash = impl.P
                val innerLocalMap = impl.m()
                val innerModifier = androidx.compose.ui.a_2.d(composer, contentModifier)
                impl.Z()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, innerMeasurePolicy)
                androidx.compose.runtime.c_2.Y(setLocalMap, composer, innerLocalMap)
                if (impl.O || impl.K() != innerKeyHash) {
                    ComposeNodes.updateKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(setModifier, composer, innerModifier)
                val showSubscriptions = contentState as Y_2<Any?>
                // The two alternatives use distinct V keys, so their content lives in separate
                // groups. Each group is closed by its own p(false).
                if (showSubscriptions.value as Boolean) {
                    impl.V(-1445122598)
                    FragmentHost(null, composer, 0)
                    impl.p(false)
                } else {
                    impl.V(-1445056444)
                    var showAction = impl.K()
                    // Built once and stored with f0; later passes reuse it through K(). Running it
                    // executes StateToggleAction case 0, which logs an event and sets
                    // showSubscriptions to true, so the next pass takes the FragmentHost branch.
                    if (showAction === emptySlot) {
                        showAction = StateToggleAction(0, showSubscriptions)
                        impl.f0(showAction)
                    }
                    PremiumScaffold(6, showAction as ActionCallback, composer, null)
                    impl.p(false)
                }
                // Closes the inner node, then the outer one, in the reverse order of opening.
                // Dropping either call leaves the node structure unbalanced.
                impl.p(true)
                impl.p(true)
                unit
            }
            1 -> {
                // Hands the lock back to its owner and releases it
                val ownerUpdater = kotlinx.coroutines.sync.a_2.h
                val continuation = contentState as CardData
                val owner = continuation.value
                val mutex = viewHost as kotlinx.coroutines.sync.a_2
                // The owner is written through ownerUpdater before e(...) is called, and both use
                // the same value read from the CardData.
                ownerUpdater.set(mutex, owner)
                mutex.e(continuation.value)
                unit
            }
            2 -> {
                val innerPadding = first as J_2
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                // Applies the same padding steps as branch 0, but starts from the viewHost
                // modifier and draws no background.
                val topPadding = innerPadding.d()
                val contentModifier = d0.a(
                    androidx.compose.foundation.layout.c_2.q(viewHost as p_2, 0.0f, topPadding, 0.0f, 0.0f, 13),
                    innerPadding
                ).j(V_2.c)
                val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                val impl = composer as androidx.compose.runtime.m_2
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, contentModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.Z()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (impl.O || impl.K() != keyHash) {
                    ComposeNodes.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                // The content lambda is built by f_2.b with key 770984089 around ContentLambda
                // case 1. extra must be a QuickRidesState, or the cast throws.
                ScreenLayouts.ContentFrame(
                    6,
                    composer,
                    androidx.compose.runtime.internal.f_2.b(
                        770984089,
                        ContentLambda(contentState as QuickRidesState, 1),
                        composer
                    ),
                    null
                )
                impl.p(true)
                unit
            }
            3 -> {
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                // Worked case: changed 16 gives 16 and 0x11 equals 16, so the skip check runs;
                // changed 17 gives 17 and rendering always continues. Branches 3–7 use this check
                // without reading first.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                // The column holds two children in order: the screenshot composable, then the
                // gallery.
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0
                )
                val impl = composer as androidx.compose.runtime.m_2
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifierCompanion)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.Z()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (impl.O || impl.K() != keyHash) {
                    ComposeNodes.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val previewState = contentState as ActivityPreviewState
                val screenshotContent = androidx.compose.runtime.internal.f_2.b(
                    1171458028,
                    SaveTripLambdas(previewState, 0),
                    composer
                )
                // viewHost must be an h_2 here. The content passed to it wraps SaveTripLambdas
                // case 0 over the same previewState the gallery uses.
                com.selletra.screenshot.e_2.a(
                    null,
                    viewHost as com.selletra.screenshot.h_2,
                    screenshotContent,
                    composer,
                    448,
                    1
                )
                // items is cast to List<*> without checking element types, and the gallery spans
                // the full width.
                ScreenshotGallery.Content(previewState.items as List<*>, V_2.e(modifierCompanion, 1.0f), composer, 48)
                impl.p(true)
                unit
            }
            4 -> {
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                val centerHorizontally = androidx.compose.ui.b_2.n
                // The column has 8 spacing between children and is wrapped by c_2.m with 12, and
                // its children are centred horizontally.
                val spacing = androidx.compose.foundation.layout.i_2.g(8f)
                val paddedModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, 12f)
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(spacing, centerHorizontally, composer, 54)
                val impl = composer as androidx.compose.runtime.m_2
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.Z()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (impl.O || impl.K() != keyHash) {
                    ComposeNodes.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val colorSchemeLocal = s.a
                // The close button colours take field o from the colour scheme read through
                // k(colorSchemeLocal).
                val closeColors = ButtonDefaults.d(
                    0L,
                    (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).o,
                    composer,
                    13
                )
                // SetBooleanStateAction case 1 over the contentState is created only when K()
                // returns the empty marker, and later passes reuse the stored instance.
                var closeAction = impl.K()
                if (closeAction === emptySlot) {
                    closeAction = SetBooleanStateAction(1, contentState as Y_2<Any?>)
                    impl.f0(closeAction)
                }
                androidx.compose.material3.e_2.b(
                    closeAction as ActionCallback, modifierCompanion, false, null, closeColors, null, null, null, null,
                    ActionButtonComposables.iconContent, composer, 805306422, 492
                )
                val saveLabel = TextResources.getString(composer, R.string.save_activity)
                val fullWidth = V_2.e(modifierCompanion, 1.0f)
                // viewHost itself is the click callback, so no slot caching is needed for the save
                // button.
                ActionButtons.PrimaryButton(saveLabel, viewHost as ActionCallback, fullWidth, composer, 384, 0)
                impl.p(true)
                unit
            }
            5 -> {
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                // The text is formatted by UnitFormatter from the SpeedUnit in viewHost and the
                // Context in extra, then shown full width in typography style j.
                val unitLabel = UnitFormatter.format(viewHost as SpeedUnit, contentState as Context)
                val typographyLocal = f1_2.a
                val textStyle = ((composer as androidx.compose.runtime.m_2).k(typographyLocal) as d1_2).j
                R0.b(
                    unitLabel, V_2.e(modifierCompanion, 1.0f), 0L, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020
                )
                unit
            }
            6 -> {
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                val title = viewHost as String?
                val impl = composer as androidx.compose.runtime.m_2
                // A null title still opens a group with its own key and closes it through
                // p(false), so both outcomes keep the same group structure.
                if (title == null) {
                    impl.V(1381393548)
                } else {
                    impl.V(1381393549)
                    val endPadding = 8f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.q(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val onTitleClick = contentState as ActionCallback
                    val actionChanged = impl.f(onTitleClick)
                    var clickAction = impl.K()
                    // The action is rebuilt when f(onTitleClick) reports true or when the slot is
                    // empty. A new callback object therefore gets a new IndexedDismissAction(22,
                    // ...) instead of keeping the old one.
                    if (actionChanged || clickAction === emptySlot) {
                        clickAction = IndexedDismissAction(22, onTitleClick)
                        impl.f0(clickAction)
                    }
                    // The click handler is attached to the end-padded modifier, and c_2.m with the
                    // same 8 value wraps that result.
                    R0.b(
                        title,
                        androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.d_2.k(paddedModifier, false, null, clickAction as ActionCallback, 7),
                            endPadding
                        ),
                        0L, 0L, null, l.i, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (impl.k(f1_2.a) as d1_2).m, impl, 196608, 0, 65500
                    )
                }
                impl.p(false)
                unit
            }
            7 -> {
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.m_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                val icon = viewHost as androidx.compose.ui.graphics.painter.Painter?
                val impl = composer as androidx.compose.runtime.m_2
                // As in branch 6, a null icon opens and closes an empty group. Otherwise an icon
                // button is emitted whose content is ContentLambda case 8 over the painter.
                if (icon == null) {
                    impl.V(-2088143694)
                } else {
                    impl.V(-2088143693)
                    val iconContent = androidx.compose.runtime.internal.f_2.b(-796918685, ContentLambda(icon, 8), impl)
                    androidx.compose.material3.e_2.f(contentState as ActionCallback, null, false, null, null, iconContent, impl, 196608, 30)
                }
                impl.p(false)
                unit
            }
            8 -> {
                // All three casts run before either callback, so a wrong argument type fails
                // without calling anything. The ValueCallback always receives the emoji before the
                // BiValueCallback gets sailType and isEnabled.
                val emoji = first as String
                val sailType = second as SailType
                val isEnabled = third as Boolean
                (viewHost as ValueCallback).invoke(emoji)
                (contentState as BiValueCallback).invoke(sailType, isEnabled)
                unit
            }
            else -> {
                // Cleans up an element that was never delivered
                val context = third as CoroutineContext
                // Reached for any caseIndex outside 0–8, including negative ones. first and second
                // are ignored.
                ElementCleanup.onUndelivered(viewHost as ValueCallback, contentState, context)
                unit
            }
        }
    }
}
