/*
 * Draws one of three composable bodies, chosen by which constructor built the object. Variants 0
 * and 1 lay out a padded box and pass the stored view model, ui state and callbacks to
 * ActivityDetailsScaffoldContent inside AppTheme.wrap. Variant 2 builds a column that calls P0_2.a
 * with the stored text and callback, then adds an optional clickable row with an activity type
 * icon, its display name and a tinted selector icon. The six fields are shared slots whose types
 * change with the variant, so invoke casts each one according to variant. Every node is emitted in
 * the same order: Z, then l or i0, then the Y setters, then the children, then p(true).
 */
package com.quanoria.android.apps.activitydetailsmap

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.text.s
import androidx.compose.material3.P0_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.e0
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.text.K_2
import androidx.navigation.compose.t_2

import activitydetails.ActivityDetailsUiState
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsViewModel
import com.quanoria.android.apps.ads.lib.android.helpers.HelperLambda
import com.quanoria.android.apps.savetrip.ClickCallback
import com.quanoria.android.apps.savetrip.SaveTripComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import format.ActivityTypeNames
import icons.AppIcons
import outlines.ComposerOutlines
import shapes.CornerShapes
import state.SaveTripState
import theme.AppTheme

/**
 * Implements Function3 so the object itself can be passed where a three-argument lambda is
 * expected; invoke takes the padding as p1 (variant 2 never reads it), the composer as p2 and the
 * changed flags as p3.
 */
class ActivityDetailsMapContent : Function3<Any?, Any?, Any?, Any?> {
    // 0: activity map content, 1: segment details content, 2: save trip card
    val variant: Int
    /**
     * Variants 0 and 1 pass this to c_2.q for the outer box; variant 2 passes it only to V_2.e for
     * fieldModifier, and its column starts from the Modifier companion instead.
     */
    val modifier: androidx.compose.ui.p_2
    /**
     * Holds an ActivityDetailsMapViewModel in variant 0, a SegmentDetailsViewModel in variant 1
     * and the String text in variant 2.
     */
    val receiver: Any
    /**
     * Holds an ActivityDetailsUiState in variants 0 and 1 and a SaveTripState in variant 2, where
     * its showActivityType flag decides whether the clickable row is emitted.
     */
    val uiState: Any
    /**
     * Goes to ActivityDetailsScaffoldContent in variants 0 and 1, and in variant 2 is the second
     * argument of P0_2.a, right after the stored text.
     */
    val callback: (Any?) -> Any?
    val action: Function<*>
    /**
     * Holds a t_2 in variant 0, a zero-argument lambda in variant 1 and a Context in variant 2,
     * where it is used to resolve the activity type's display name.
     */
    val navController: Any

    /**
     * Sets variant 0; the casts in invoke rely on each constructor putting the matching type into
     * every shared slot.
     */
    constructor(
        modifier: androidx.compose.ui.p_2,
        viewModel: ActivityDetailsMapViewModel,
        uiState: ActivityDetailsUiState,
        callback: (Any?) -> Any?,
        action: (Any?) -> Any?,
        navController: t_2,
    ) {
        variant = 0
        this.modifier = modifier
        receiver = viewModel
        this.uiState = uiState
        this.callback = callback
        this.action = action
        this.navController = navController
    }

    /**
     * Sets variant 1; secondaryAction goes into the navController slot, and invoke casts it back
     * to a zero-argument lambda.
     */
    constructor(
        modifier: androidx.compose.ui.p_2,
        viewModel: SegmentDetailsViewModel,
        callback: (Any?) -> Any?,
        action: (Any?) -> Any?,
        secondaryAction: () -> Any?,
        uiState: ActivityDetailsUiState,
    ) {
        variant = 1
        this.modifier = modifier
        receiver = viewModel
        this.callback = callback
        this.action = action
        navController = secondaryAction
        this.uiState = uiState
    }

    /**
     * Sets variant 2; onClick goes into action and context into navController, both cast back in
     * the save-trip branch.
     */
    constructor(
        modifier: androidx.compose.ui.p_2,
        text: String,
        callback: (Any?) -> Any?,
        state: SaveTripState,
        onClick: () -> Any?,
        context: Context,
    ) {
        variant = 2
        this.modifier = modifier
        receiver = text
        this.callback = callback
        uiState = state
        action = onClick
        navController = context
    }

    /**
     * Always returns Unit; the branch taken depends only on variant, never on the arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as androidx.compose.runtime.i_2
                val changedFlags = p3 as Int
                // When bits 2 and 4 (mask 6) of changedFlags are clear, the result of
                // f(innerPadding) fills them in with 4 or 2; otherwise the caller's bits are kept.
                // For example, changedFlags 16 with f returning false gives dirty 18.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                // Mask 0x13 keeps bits 1, 2 and 16. Only the exact value 18 (bits 2 and 16 set,
                // bit 1 clear), together with B() returning true, takes the O() branch and emits
                // nothing. Dirty 18 qualifies; dirty 2 or 20 does not.
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // The top padding read from innerPadding is the second float given to c_2.q
                    // with the stored modifier, and innerPadding itself is passed again to d0.a
                    // before V_2.c is chained on with j.
                    val topPadding = innerPadding.d()
                    val boxModifier = d0.a(androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, topPadding,
                            0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy: F_2 = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    // keyHash is captured before the node is opened, so it can be compared with
                    // K() after the measure policy and locals are set.
                    val keyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    // Opens the box node: Z() first, then l(factory) when O is true, otherwise
                    // i0(). The matching p(true) comes only after the scaffold content.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    // The setters run in a fixed order: measure policy under g_2.f, local map
                    // under g_2.e, key hash under g_2.i when needed, and the materialized modifier
                    // under g_2.c last.
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // setKeyHash runs only when O is true or K() returns something other than the
                    // keyHash captured before Z().
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposerOutlines.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // These casts match what the first constructor stored. The values then go to
                    // ActivityDetailsScaffoldContent with a trailing 0, are wrapped by f_2.b under
                    // key -2095456335, and are passed to AppTheme.wrap with 6.
                    val navHost = navController as t_2
                    val viewModel = receiver as ActivityDetailsMapViewModel
                    val state = uiState as ActivityDetailsUiState
                    val onCallback = callback
                    val onAction = action as (Any?) -> Any?
                    AppTheme.wrap(6, composer,
                            androidx.compose.runtime.internal.f_2.b(-2095456335,
                                    ActivityDetailsScaffoldContent(viewModel, state, onCallback, onAction, navHost, 0),
                                    composer),
                            null)
                    // Closes the box node opened by Z(), after the themed content has been emitted
                    // inside it.
                    composerImpl.p(true)
                }
                return Unit
            }
            // Runs the same dirty check and box layout as variant 0; only the casts, the f_2.b key
            // and the ActivityDetailsScaffoldContent constructor differ.
            1 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as androidx.compose.runtime.i_2
                val changedFlags = p3 as Int
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val topPadding = innerPadding.d()
                    val boxModifier = d0.a(androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, topPadding,
                            0.0f, 0.0f, 13), innerPadding).j(V_2.c)
                    val measurePolicy: F_2 = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposerOutlines.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // In this variant the navController slot holds the zero-argument lambda from
                    // the second constructor, not a t_2.
                    val secondaryAction = navController as () -> Any?
                    val state = uiState as ActivityDetailsUiState
                    val viewModel = receiver as SegmentDetailsViewModel
                    val onCallback = callback
                    val onAction = action as (Any?) -> Any?
                    AppTheme.wrap(6, composer,
                            androidx.compose.runtime.internal.f_2.b(-1137284133,
                                    ActivityDetailsScaffoldContent(viewModel, onCallback, onAction, secondaryAction, state),
                                    composer),
                            null)
                    // Closes the box node opened by Z() once the segment details content is inside
                    // it.
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // p1 is ignored here, and changedFlags is used as given, with no f() call to fill
                // in low bits.
                val composer = p2 as androidx.compose.runtime.i_2
                val changedFlags = p3 as Int
                // Mask 0x11 keeps bits 1 and 16, and only 16 can reach the O() branch. For
                // example, flags 16 with B() true skip emission, while 17 or 0 always emit.
                if ((changedFlags and 0x11) == 16 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // The 8f spacing is used twice: as the column's arrangement gap and as the
                    // float passed to the inner c_2.o on the clickable row.
                    val spacing = 8f
                    val arrangement: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
                            androidx.compose.foundation.layout.i_2.g(spacing)
                    val companion: androidx.compose.ui.m_2 = androidx.compose.ui.Modifier
                    // The 12f value is used three times: for the column modifier, as the corner
                    // radius of the field shape, and as the float passed to the outer c_2.o on the
                    // row.
                    val padding = 12f
                    val columnModifier = androidx.compose.foundation.layout.c_2.m(companion, padding)
                    val columnPolicy: q_2 = androidx.compose.foundation.layout.p_2.a(arrangement,
                            androidx.compose.ui.b_2.m, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    // Opens the column node, the outermost of up to three nested nodes in this
                    // branch; its p(true) is the last call before returning.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocalMap, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposerOutlines.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, materialized)
                    // If K() returns the sentinel h_2.a, a new HelperLambda(26) is built and
                    // handed to f0; otherwise the value K() returned is reused as is.
                    var keyboardCallback = composerImpl.K()
                    val empty: Any = androidx.compose.runtime.h_2.a
                    if (keyboardCallback == empty) {
                        keyboardCallback = HelperLambda(26)
                        composerImpl.f0(keyboardCallback)
                    }
                    // The same lambda fills all six KeyboardActions slots, so every keyboard
                    // action runs the same handler.
                    val onKeyboardAction = keyboardCallback as (Any?) -> Any?
                    val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onKeyboardAction, onKeyboardAction,
                            onKeyboardAction, onKeyboardAction, onKeyboardAction, onKeyboardAction)
                    val keyboardOptions = s(3, 1)
                    val shape = CornerShapes.rounded(padding)
                    val fieldModifier = V_2.e(modifier, 1.0f)
                    val label = SaveTripComposables.label
                    val placeholder = SaveTripComposables.placeholder
                    // The stored String text and the callback lead the argument list;
                    // fieldModifier, the label, the placeholder, the keyboard options and actions
                    // and the 12f rounded shape follow.
                    P0_2.a(receiver as String, callback, fieldModifier, false, false, null, label, placeholder, null,
                            null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 1, 0, null,
                            shape, null, composer, 14155776, 113442816, 0, 5799736)
                    val tripState = uiState as SaveTripState
                    // The two branches open groups with different keys through V. Both are closed
                    // by the same p(false) after the if, so the column's children line up
                    // whichever branch runs.
                    if (tripState.showActivityType) {
                        composerImpl.V(-1371805518)
                        val rowModifier = V_2.e(companion, 1.0f)
                        // In this variant the action slot holds the zero-argument onClick from the
                        // third constructor.
                        val onClick = action as () -> Any?
                        val clickChanged = composerImpl.f(onClick)
                        var clickHandler = composerImpl.K()
                        // A new ClickCallback is built only when f(onClick) reports true or K()
                        // returns the sentinel; otherwise the earlier handler is reused.
                        if (clickChanged || clickHandler == empty) {
                            clickHandler = ClickCallback(onClick, 1)
                            composerImpl.f0(clickHandler)
                        }
                        // The click handler goes on first through d_2.k; the 8f spacing and the
                        // 12f padding are then chained on by two c_2.o calls with masks 1 and 2.
                        val clickableModifier = androidx.compose.foundation.layout.c_2.o(
                                androidx.compose.foundation.layout.c_2.o(
                                        androidx.compose.foundation.d_2.k(rowModifier, false, null,
                                                clickHandler as () -> Any?, 7),
                                        0.0f, spacing, 1),
                                padding, 0.0f, 2)
                        val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.b_2.k
                        // The row policy combines i_2.a with vertical centring and flag 48.
                        val rowPolicy: S_2 = androidx.compose.foundation.layout.Q_2.a(
                                androidx.compose.foundation.layout.i_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap: e0 = composerImpl.m()
                        val rowMaterialized = androidx.compose.ui.a_2.d(composer, clickableModifier)
                        // Opens the clickable row node, nested inside the column and using the
                        // same setter sequence.
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.i0()
                        }
                        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, rowPolicy)
                        androidx.compose.runtime.c_2.Y(setLocalMap, composer, rowLocalMap)
                        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                            ComposerOutlines.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.c_2.Y(setModifier, composer, rowMaterialized)
                        val rowScope: U_2 = U_2.a
                        val innerArrangement: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
                                androidx.compose.foundation.layout.i_2.g(16f)
                        // rowScope.b gives the inner row weight 1.0f with true, so the selector
                        // icon that follows sits after it in the outer row.
                        val weightedModifier = rowScope.b(companion, 1.0f, true)
                        // The inner row has a 16f gap between the activity icon and its name, with
                        // flag 54.
                        val innerPolicy: S_2 = androidx.compose.foundation.layout.Q_2.a(innerArrangement,
                                centerVertically, composer, 54)
                        val innerKeyHash = composerImpl.P
                        val innerLocalMap: e0 = composerImpl.m()
                        val innerMaterialized = androidx.compose.ui.a_2.d(composer, weightedModifier)
                        // Opens the inner row node, which holds only the activity type icon and
                        // its display name.
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.i0()
                        }
                        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, innerPolicy)
                        androidx.compose.runtime.c_2.Y(setLocalMap, composer, innerLocalMap)
                        if (composerImpl.O || composerImpl.K() != innerKeyHash) {
                            ComposerOutlines.setKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.c_2.Y(setModifier, composer, innerMaterialized)
                        ActivityTypeIcon.draw(true, false, false, tripState.activityType, V_2.n(companion, 28f),
                                composer, 24582, 6)
                        // Uses the Context stored by the third constructor in the navController
                        // slot.
                        val typeName: String = ActivityTypeNames.displayName(tripState.activityType,
                                navController as Context)
                        val typographyLocal: C0_2<*> = f1_2.a
                        // The text style is the h field of the d1_2 value read through k(f1_2.a).
                        val textStyle: K_2 = (composerImpl.k(typographyLocal) as d1_2).h
                        R0.b(typeName, null, 0L, 0L, null, androidx.compose.ui.text.font.l.i, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65502)
                        // Closes the inner row, so the selector icon is a sibling of it inside the
                        // outer clickable row.
                        composerImpl.p(true)
                        val selectorIcon = AppIcons.selectorIcon
                        val contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.f_2.b
                        // The tint is the o field of the q_2 value read through k(s.a).
                        val tint: Long = (composerImpl.k(androidx.compose.material3.s.a)
                                as androidx.compose.material3.q_2).o
                        val filter: ColorFilter
                        // On API 29 and above the filter comes from ColorFilter.a; below that, a
                        // platform PorterDuffColorFilter is built from the ARGB form of the tint
                        // and the mode that F_2.N(5) returns.
                        if (Build.VERSION.SDK_INT >= 29) {
                            filter = androidx.compose.ui.graphics.ColorFilter.a(tint, 5)
                        } else {
                            val argb = androidx.compose.ui.graphics.F_2.J(tint)
                            val mode: PorterDuff.Mode = androidx.compose.ui.graphics.F_2.N(5)
                            filter = PorterDuffColorFilter(argb, mode)
                        }
                        // Both paths give the same tint and mode 5 to n_2 along with the platform
                        // filter built above.
                        val colorFilter = androidx.compose.ui.graphics.n_2(tint, 5, filter)
                        androidx.compose.foundation.d_2.d(selectorIcon, V_2.n(companion, 22f), contentScale,
                                colorFilter, composer, 25008, 40)
                        // Closes the outer clickable row opened before the inner row.
                        composerImpl.p(true)
                    } else {
                        composerImpl.V(-1386682573)
                    }
                    // Closes the group opened by either V call in the if above.
                    composerImpl.p(false)
                    // Closes the column node opened at the start of this branch.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
