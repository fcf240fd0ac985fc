/*
 * Implements one Function3 whose behaviour is picked by the integer caseId, so a single class
 * serves as many small composable callbacks. The constructor values first, second and third hold
 * different types in each case and are cast inside invoke. Cases 0 to 4, 6 and 8 share one path:
 * they take a padding value, the composer and a change mask, then either skip or rebuild a layout
 * node whose modifier comes from first and the padding, and finally hand second and third to a
 * content lambda. Case 5 builds a cached click action and a button, case 7 renders a radius label,
 * and any other caseId forwards first to UndeliveredElements. The casts are unchecked, so a caseId
 * paired with values of the wrong types fails with ClassCastException only when invoke runs.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.focus.FocusRequester
import callbacks.ClickHandlerLambda
import com.quanoria.android.apps.activitydetailscharts.ChartsContentMarker
import com.quanoria.android.apps.activitydetailssegments.SegmentsState
import com.quanoria.android.apps.offlinemaps.OfflineMapMarker
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentLambdas
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webpanel.WebPanelContent
import com.telvilor.coreui.R
import common.DefaultValueFormatter
import common.TitledContentLambda
import common.ValueFormatter
import coroutinehelpers.UndeliveredElements
import mapstate.RadiusState
import outlined.ComposeOutlines
import painters.ResourcePainters
import screencontent.ScreenBodyLambda
import strings.ResourceText
import theme.ScreenContainer

/**
 * Three-argument lambda whose body is chosen by [caseId]; most cases lay out a
 * screen's content inside the scaffold's inner padding.
 */
class ScreenLambda2(
    @JvmField val first: Any?,
    @JvmField val caseId: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Any(), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor for case 5. It reorders its arguments so the click callback lands in
     * second, the FocusManager in first and the FocusRequester in third, which are the types case
     * 5 casts them to.
     */
    constructor(second: Function0<Unit>, first: androidx.compose.ui.focus.FocusManager, third: FocusRequester) :
        this(first, 5, second, third)

    /**
     * Secondary constructor for case 4: first is the base modifier, second the click callback and
     * third the title string. Code that calls the primary constructor with caseId 4 must keep this
     * order, or the casts in case 4 fail.
     */
    constructor(first: androidx.compose.ui.p_2, third: String, second: Function0<Unit>) :
        this(first, 4, second, third)

    /**
     * Every branch casts its arguments without checks, and the caller decides which types it
     * passes as p1 to p3. Every branch that renders reads p2 as the composer, and all branches
     * return Unit, so the Any? result carries no value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The cases share no prelude. Each one repeats its own casts and skip test, so changing
        // one case's layout leaves the others untouched.
        when (caseId) {
            0 -> {
                // Case 0 builds two nested layout nodes. The outer node comes from first and holds
                // a full-size background image. The inner node is built from the padding and holds
                // WebPanelContent with two cached actions made from second and third.
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                // Skip when the padding is unchanged and the composer may skip
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                // The mask 0x13 keeps the bits 1, 2 and 16, and only the result 18 goes on to call
                // B(). From the example above, 18 masks to 18 and may skip, while 20 masks to 16
                // and always takes the else branch. Because && short-circuits, B() runs only after
                // the bit test passes.
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // The same alignment object feeds the measure policies of both the outer and
                    // the inner node, each built with m_2.e(alignment, false).
                    val alignment = androidx.compose.ui.b_2.a
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(alignment, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    // The outer node's modifier comes from first alone. The padding is applied
                    // only to the inner node built below.
                    val modifier = androidx.compose.ui.a_2.d(composer, first as androidx.compose.ui.p_2)
                    val constructor = androidx.compose.ui.node.g_2.b
                    // Z() opens the node, and the flag O decides whether l(constructor) or i0()
                    // follows. The same flag forces the key hash update a few lines down. The
                    // setter calls that follow all run before the p(true) calls at the end of this
                    // case.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocalMap, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // setCompositeKeyHash runs when O is set or when K() differs from the hash
                    // read before the node was opened. Otherwise the stored hash is left as it is.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, modifier)
                    // The painter is loaded from the premium_bg drawable and drawn with the
                    // fillMaxSize modifier. It is emitted in the outer node before the inner
                    // content node is opened.
                    val background = ResourcePainters.load(R.drawable.premium_bg, 0, composer)
                    val contentScale = androidx.compose.ui.layout.f_2.g
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val fillMaxSize = V_2.c
                    androidx.compose.foundation.d_2.c(background, null, fillMaxSize, null, contentScale, 0.0f, null, composer, 25008, 104)
                    // The inner modifier starts from the bare Modifier companion rather than from
                    // first. It takes innerPadding.d() as its second float, then passes through
                    // d0.a with innerPadding and ends with fillMaxSize.
                    val contentModifier = d0.a(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 0.0f, innerPadding.d(),
                        0.0f, 0.0f, 13), innerPadding).j(fillMaxSize)
                    val contentPolicy = androidx.compose.foundation.layout.m_2.e(alignment, false)
                    val contentKeyHash = composerImpl.P
                    val contentLocalMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, contentModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, contentPolicy)
                    androidx.compose.runtime.c_2.Y(setLocalMap, composer, contentLocalMap)
                    if (composerImpl.O || composerImpl.K() != contentKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, materialized)
                    // Each callback wrapper is kept in the slot read by K(). It is rebuilt and
                    // stored with f0 only when f(callback) returns true or K() returns the object
                    // h_2.a. The first slot holds ActionLambda case 0 around second, and the next
                    // slot holds ActionLambda case 1 around third, so swapping these two blocks
                    // would swap what each slot holds between passes.
                    val onFirst = second as Function0<Unit>
                    val firstChanged = composerImpl.f(onFirst)
                    var firstAction = composerImpl.K()
                    val empty = androidx.compose.runtime.h_2.a
                    if (firstChanged || firstAction === empty) {
                        firstAction = ActionLambda(0, onFirst)
                        composerImpl.f0(firstAction)
                    }
                    val firstCallback = firstAction as Function0<Unit>
                    val onSecond = third as Function0<Unit>
                    val secondChanged = composerImpl.f(onSecond)
                    var secondAction = composerImpl.K()
                    if (secondChanged || secondAction === empty) {
                        // This wrapper uses ActionLambda case 1. The two actions are therefore
                        // separate objects with different case numbers, even when second and third
                        // are the same function.
                        secondAction = ActionLambda(1, onSecond)
                        composerImpl.f0(secondAction)
                    }
                    // WebPanelContent.show receives the two cached actions in the order second,
                    // then third, with null and 0 as its remaining arguments.
                    WebPanelContent.show(firstCallback, secondAction as Function0<Unit>, null, composer, 0)
                    // There are two p(true) calls, one for each Z() above: the first follows the
                    // inner node's content and the second the outer node's.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
            // Cases 1, 2, 3, 4, 6 and 8 share this shape: one node whose modifier derives from
            // first plus the padding, no background, and a body built by ScreenContainer.wrap.
            // They differ only in how second and third are cast and which body lambda receives
            // them.
            1 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val top = innerPadding.d()
                    // Unlike case 0, the padding chain here starts from first, so any modifier the
                    // caller passed in is kept at the base of the chain.
                    val modifier = d0.a(androidx.compose.foundation.layout.c_2.q(first as androidx.compose.ui.p_2,
                        0.0f, top, 0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    // m_2.e with b_2.a and false gives this node's measure policy, the same call
                    // that case 0 makes for both of its nodes.
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // second must be a ChartsContentMarker and third a ValueFormatter. Both go
                    // into ScreenBodyLambda case 6 in that order.
                    val state = second as ChartsContentMarker
                    val formatter = third as ValueFormatter
                    // The integer given to f_2.b is fixed for this call site, and each case in
                    // this class uses a different one. ScreenContainer.wrap is called with 6 and
                    // null in every case that uses it.
                    ScreenContainer.wrap(6, composer, androidx.compose.runtime.internal.f_2.b(1858559637, ScreenBodyLambda(6, state, formatter), composer),
                        null)
                    composerImpl.p(true)
                }
                return Unit
            }
            2 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val top = innerPadding.d()
                    val modifier = d0.a(androidx.compose.foundation.layout.c_2.q(first as androidx.compose.ui.p_2,
                        0.0f, top, 0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // Case 2 reads third as a SettingsCallbackAdapter and second as a
                    // SegmentsState. It passes them to ScreenBodyLambda case 11, state first.
                    val callbacks = third as SettingsCallbackAdapter
                    val state = second as SegmentsState
                    ScreenContainer.wrap(6, composer, androidx.compose.runtime.internal.f_2.b(234558407, ScreenBodyLambda(11, state, callbacks), composer),
                        null)
                    composerImpl.p(true)
                }
                return Unit
            }
            3 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val top = innerPadding.d()
                    val modifier = d0.a(androidx.compose.foundation.layout.c_2.q(first as androidx.compose.ui.p_2,
                        0.0f, top, 0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val state = second as OfflineMapMarker
                    // Case 3 passes an OfflineMapMarker and a Function1 to ScreenBodyLambda case
                    // 13. The Function1's parameter and result types are not checked here.
                    val onAction = third as Function1<*, *>
                    ScreenContainer.wrap(6, composer,
                        androidx.compose.runtime.internal.f_2.b(-1826618261, ScreenBodyLambda(13, state, onAction), composer), null)
                    // p(true) comes after ScreenContainer.wrap, so the body is emitted inside the
                    // node opened by Z() above.
                    composerImpl.p(true)
                }
                return Unit
            }
            4 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val top = innerPadding.d()
                    // first is held in base because case 4 uses it twice: as the start of the
                    // padding chain and as the first argument to TitledContentLambda.
                    val base = first as androidx.compose.ui.p_2
                    val modifier = d0.a(androidx.compose.foundation.layout.c_2.q(base, 0.0f, top, 0.0f,
                        0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val title = third as String
                    val onClick = second as Function0<Unit>
                    // The body here is a TitledContentLambda rather than a ScreenBodyLambda. It is
                    // built from base, the title from third and the click callback from second.
                    ScreenContainer.wrap(6, composer, androidx.compose.runtime.internal.f_2.b(-637966949, TitledContentLambda(base, title, onClick), composer),
                        null)
                    composerImpl.p(true)
                }
                return Unit
            }
            // Case 5 ignores p1 and p3 and reads no change mask, so it has no skip path: every
            // call reads the slot and emits the button.
            5 -> {
                // p2 is cast straight to m_2 here, whereas the other cases cast it to i_2 first.
                val composer = p2 as m_2
                val onClick = second as Function0<Unit>
                val clickChanged = composer.f(onClick)
                val focusRequester = first as androidx.compose.ui.focus.FocusManager
                // invalid combines f(onClick) with h(first). Kotlin's or on Boolean does not
                // short-circuit, so both calls run on every pass. If either returns true, or the
                // slot holds h_2.a, the action is rebuilt.
                val invalid = clickChanged or composer.h(focusRequester)
                var action = composer.K()
                if (invalid || action === androidx.compose.runtime.h_2.a) {
                    val focusManager = third as FocusRequester
                    // ClickHandlerLambda receives second, the case number 5, third (the
                    // FocusRequester) and first (the FocusManager), in that order.
                    action = ClickHandlerLambda(onClick, 5, focusManager, focusRequester)
                    composer.f0(action)
                }
                // The cached action goes to e_2.f as its first argument, with
                // ComponentLambdas.buttonContent as the content lambda.
                androidx.compose.material3.e_2.f(action as Function0<Unit>, null, false, null, null, ComponentLambdas.buttonContent, composer, 196608, 30)
                return Unit
            }
            // Case 6 reads second as a List and third as a RouteNavigationCallback for
            // ScreenBodyLambda case 16. The list's element type is not checked.
            6 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val top = innerPadding.d()
                    val modifier = d0.a(androidx.compose.foundation.layout.c_2.q(first as androidx.compose.ui.p_2,
                        0.0f, top, 0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val navigation = third as RouteNavigationCallback
                    val items = second as List<*>
                    ScreenContainer.wrap(6, composer, androidx.compose.runtime.internal.f_2.b(902085266, ScreenBodyLambda(16, items, navigation), composer),
                        null)
                    composerImpl.p(true)
                }
                return Unit
            }
            // Case 7 ignores p1 and uses its own mask: 0x11 keeps the bits 1 and 16, and only the
            // result 16 goes on to call B(). For example, changed 16 may skip, while changed 17 or
            // 0 always renders.
            7 -> {
                val composer = p2 as i_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // The text is the radius string resource, then ": ", then the formatted value.
                    // For a label of Radius and a formatted value of 5 km, the result reads
                    // Radius: 5 km.
                    val label = ResourceText.string(composer, R.string.radius)
                    val radius = (third as RadiusState).radius
                    // formatValue receives second, cast to the tracker model's Unit type, the
                    // value of the radius taken from third, and null. first must be a
                    // DefaultValueFormatter.
                    val text = ComposeOutlines.concat(label, ": ", (first as DefaultValueFormatter).formatValue(
                        second as com.quanoria.android.apps.tracker.coremodel.base.Unit, radius.value, null))
                    val typographyLocal = f1_2.a
                    // The style is the field i of the object the composer returns for f1_2.a, cast
                    // to d1_2.
                    val style = ((composer as m_2).k(typographyLocal) as d1_2).i
                    val fontWeight = androidx.compose.ui.text.font.l.i
                    // R0.b receives the text, a modifier from c_2.o with 6f, the font weight l.i
                    // and h_2(3). The other arguments are passed as given.
                    R0.b(text, androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier, 0.0f, 6f, 1), 0L,
                        0L, null, fontWeight, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false,
                        0, 0, null, style, composer, 196656, 0, 64988)
                }
                return Unit
            }
            // Case 8 passes a List and a Function1 to ScreenBodyLambda case 18. It uses the same
            // layout path as case 6 but with an untyped callback instead of a
            // RouteNavigationCallback.
            8 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as i_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val top = innerPadding.d()
                    val modifier = d0.a(androidx.compose.foundation.layout.c_2.q(first as androidx.compose.ui.p_2,
                        0.0f, top, 0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val items = second as List<*>
                    val onItemClick = third as Function1<*, *>
                    ScreenContainer.wrap(6, composer, androidx.compose.runtime.internal.f_2.b(618367283, ScreenBodyLambda(18, items, onItemClick), composer),
                        null)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Hand an element that was not delivered back to the channel's callback
                val closed = kotlinx.coroutines.channels.c_2.l
                // Any caseId outside 0 to 8, negative values included, reaches this branch. p1, p2
                // and p3 are not read.
                val element = first
                // The check is by identity, so only the exact object c_2.l is skipped. Any other
                // value of first, null included, is passed on together with the field b of second
                // and the field a of third.
                if (element !== closed) {
                    UndeliveredElements.onUndelivered((second as kotlinx.coroutines.channels.b_2).b, element,
                        (third as kotlinx.coroutines.selects.d_2).a)
                }
                return Unit
            }
        }
    }
}
