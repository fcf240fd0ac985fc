/*
 * Keeps five untyped values and a kind number. When invoked with a composer and a changed flag, it
 * casts those values to whatever one of eight bodies needs and emits that body. Kinds 0 and 1
 * choose between a loading indicator, loaded content and nothing, based on a UI state; kind 2
 * shows a trip chart, segment list and controls; kind 3 shows a boat panel; kind 4 shows drawer
 * content; kind 5 shows two blocks with opposite visibility flags; kind 6 shows a radius dialog;
 * any other kind shows a map with an optional overlay. The same field carries a different type in
 * each kind, so a caller must pair each kind with values of the types its branch casts to, or the
 * cast throws ClassCastException. Every branch starts with the same skip check and otherwise
 * rebuilds its content on each call.
 */
package com.quanoria.android.apps.activitydetailsmap

import android.content.Context

import actions.ApplyValueAction
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.y_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.R0
import androidx.compose.material3.DrawerState
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.e0
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.text.K_2
import androidx.navigation.compose.t_2

import callbacks.ForwardingCallback
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsComposables
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsLoaded
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsLoading
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsUiState
import com.quanoria.android.apps.sytavia.MutableStateAction
import com.quanoria.android.apps.sytavia.SytaViaComponents
import com.quanoria.android.apps.tracker.app.ui.AppDrawer
import com.quanoria.android.apps.tracker.app.ui.DestinationClickHandler
import com.quanoria.android.apps.tracker.app.ui.TrackerAppState
import com.quanoria.android.apps.tracker.app.ui.TrackerNavigator
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.uichart.ChartComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.barometer.datasource.InvokeAction
import com.quanoria.android.barometer.paddlespots.RadiusDialogComposables
import com.telvilor.coreui.R
import com.evritec.osmandcompose.A_2
import com.evritec.osmandcompose.w_2
import focuscontent.FocusedContent
import formatting.DefaultUnitFormatter
import app.format.UnitFormatter
import navigation.Destinations
import searchbar.SearchBarContent
import app.sytavia.ui.SytaViaUI


/** Composable content bodies for several screens; [kind] selects which one runs. */
class ActivityDetailsLambda(
    @JvmField val model: Any?,
    @JvmField val formatter: Any?,
    @JvmField val onAction: Any?,
    @JvmField val state: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : D9.n_2 {

    /**
     * Builds the kind-6 radius dialog. Here formatter must be a DefaultUnitFormatter, model is the
     * Unit handed to formatDistance, state is the radius float state, onAction is wrapped by
     * ApplyValueAction and extra is wrapped by InvokeAction. The arguments are reordered to match
     * the primary constructor's model, formatter, onAction, state, extra order.
     */
    constructor(
        formatter: UnitFormatter,
        model: Unit,
        state: V_2,
        onAction: D9.k_2,
        extra: D9.a_2
    ) : this(model, formatter, onAction, state, extra, 6)

    /**
     * Builds the kind-1 segment details body. The parameter named state is a second D9.k_2 that
     * goes straight to SegmentDetailsContent as its third argument, and extra is the D9.a_2 handed
     * over as onBack.
     */
    constructor(
        model: SegmentDetailsUiState,
        onAction: D9.k_2,
        state: D9.k_2,
        extra: D9.a_2,
        formatter: UnitFormatter
    ) : this(model, formatter, onAction, state, extra, 1)

    /**
     * Dispatches on kind only, and each branch casts composerArg and changed by itself. If changed
     * is not an Int, or composerArg is not the expected composer type, the cast throws before
     * anything is emitted.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                // Skip check shared by every branch. When the two lowest bits of changed equal 2
                // and B() returns true, only O() runs and no content is emitted. For example,
                // changed = 6 gives 6 and 3 = 2, so the body can be skipped, while changed = 1
                // gives 1, so the body always runs.
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val uiState = model as ActivityDetailsMapUiState
                    // There are three outcomes: DoDisplayPhotoAddressCollector shows
                    // LoadingIndicator, MapContentState shows the map content, and any other state
                    // shows nothing. Each outcome opens with V under its own key and ends with
                    // p(false), so the calls stay paired on every path.
                    if (uiState is DoDisplayPhotoAddressCollector) {
                        val composerImpl = composer as androidx.compose.runtime.m_2
                        composerImpl.V(1610069802)
                        ActionButtonComposables.LoadingIndicator(
                            androidx.compose.foundation.layout.V_2.c, 0.0f, 0L, composerImpl, 54, 12
                        )
                        composerImpl.p(false)
                    } else if (uiState is MapContentState) {
                        val composerImpl = composer as androidx.compose.runtime.m_2
                        composerImpl.V(1610377539)
                        val details = uiState.details
                        val onLongPress = onAction as D9.k_2
                        // The ForwardingCallback around onAction is rebuilt only when f reports a
                        // change for onAction or K() returns the h_2.a sentinel. Otherwise the
                        // value K() returned is passed on, so ActivityDetailsMapContent gets the
                        // same wrapper instance across passes while onAction stays the same.
                        val callbackChanged = composerImpl.f(onLongPress)
                        var remembered = composerImpl.K()
                        if (callbackChanged || remembered === androidx.compose.runtime.h_2.a) {
                            remembered = ForwardingCallback(onLongPress, 2)
                            composerImpl.f0(remembered)
                        }
                        val forwarder = remembered as D9.k_2
                        // The same V_2.c modifier is given to LoadingIndicator in the other
                        // outcome, so both outcomes get the same modifier.
                        val fillMaxSize: FillElement = androidx.compose.foundation.layout.V_2.c
                        // In this kind, extra is read as a t_2 and state as a D9.k_2. Unlike
                        // onAction, both are passed on without a wrapper.
                        val navController = extra as t_2
                        ActivityDetailsMapContent(
                            details,
                            uiState.mapController,
                            formatter as UnitFormatter,
                            forwarder,
                            state as D9.k_2,
                            navController,
                            fillMaxSize,
                            composerImpl,
                            1572864
                        )
                        composerImpl.p(false)
                    } else {
                        // Any other state still calls V with its own key and closes with p(false)
                        // straight away, so nothing is emitted between the two calls.
                        val composerImpl = composer as androidx.compose.runtime.m_2
                        composerImpl.V(1611188623)
                        composerImpl.p(false)
                    }
                }
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // Mirrors kind 0 for segment details: SegmentDetailsLoading shows
                    // LoadingIndicator, SegmentDetailsLoaded shows SegmentDetailsContent, and
                    // anything else emits nothing between V and p(false).
                    val uiState = model as SegmentDetailsUiState
                    if (uiState is SegmentDetailsLoading) {
                        val composerImpl = composer as androidx.compose.runtime.m_2
                        composerImpl.V(-2129480896)
                        ActionButtonComposables.LoadingIndicator(
                            androidx.compose.foundation.layout.V_2.c, 0.0f, 0L, composerImpl, 54, 12
                        )
                        composerImpl.p(false)
                    } else if (uiState is SegmentDetailsLoaded) {
                        val composerImpl = composer as androidx.compose.runtime.m_2
                        composerImpl.V(-2129178956)
                        val details = uiState.details
                        val onSelect = onAction as D9.k_2
                        // Same keyed wrapper pattern as kind 0. The ForwardingCallback is rebuilt
                        // only on a change to onAction or on the sentinel, and here its first
                        // argument is 4 where kind 0 passes 2.
                        val callbackChanged = composerImpl.f(onSelect)
                        var remembered = composerImpl.K()
                        if (callbackChanged || remembered === androidx.compose.runtime.h_2.a) {
                            remembered = ForwardingCallback(onSelect, 4)
                            composerImpl.f0(remembered)
                        }
                        val forwarder = remembered as D9.k_2
                        val fillMaxSize: FillElement = androidx.compose.foundation.layout.V_2.c
                        val onBack = extra as D9.a_2
                        val unitFormatter = formatter as UnitFormatter
                        SegmentDetailsComposables.SegmentDetailsContent(
                            details,
                            forwarder,
                            state as D9.k_2,
                            onBack,
                            unitFormatter,
                            fillMaxSize,
                            composerImpl,
                            196608
                        )
                        composerImpl.p(false)
                    } else {
                        // Unmatched states keep the V and p(false) pairing, using a key of their
                        // own.
                        val composerImpl = composer as androidx.compose.runtime.m_2
                        composerImpl.V(-2128424571)
                        composerImpl.p(false)
                    }
                }
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // Emits one node whose children are the trip chart, the segment list and the
                    // trip controls, in that order. Every node in this class is built in the same
                    // order: read P and m(), pass the modifier through a_2.d, call Z(), then call
                    // l(nodeConstructor) when O is true or i0() otherwise, then set g_2.f, g_2.e,
                    // the key hash and g_2.c before the children, and finally close with p(true).
                    val modifier = androidx.compose.ui.Modifier
                    val columnPolicy: q_2 = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.c,
                        androidx.compose.ui.b_2.m, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val locals: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, locals)
                    val setKeyHash: D9.n_2 = androidx.compose.ui.node.g_2.i
                    // The key hash is written through D.c_2.y only when O is true or K() differs
                    // from the P value read before Z(). Otherwise the stored value is left
                    // unchanged.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        D.c_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // model is read as SytaViaUI here and again in kind 3. The chart values, speed
                    // unit, segments and the controls' input all come from this one object.
                    val trip = model as SytaViaUI
                    val chartData = trip.chartData
                    val chartModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.foundation.layout.V_2.g(
                                androidx.compose.foundation.layout.V_2.e(modifier, 1.0f), 240f
                            ),
                            16f, 0.0f, 2
                        ),
                        0.0f, 8f, 1
                    )
                    val speedUnit: SpeedUnit = trip.speedUnit
                    ChartComposables.TripChart(
                        chartData, formatter as UnitFormatter, trip.chartMaxValue, trip.chartMinValue,
                        trip.chartAverageValue, trip.chartTotalValue, speedUnit, chartModifier, null,
                        composer, 12582920, 256
                    )
                    SytaViaComponents.SegmentList(trip.segments, null, composer, 0)
                    // The two MutableStateAction instances (4 with state, 5 with extra) are
                    // created only when K() returns the h_2.a sentinel, with no change check on
                    // state or extra. Whatever K() returns afterwards is passed on even if state
                    // or extra are later different objects. The reads happen in a fixed order,
                    // first state and then extra.
                    var firstAction = composerImpl.K()
                    val empty: Any = androidx.compose.runtime.h_2.a
                    if (firstAction === empty) {
                        firstAction = MutableStateAction(4, state as Y_2<Any?>)
                        composerImpl.f0(firstAction)
                    }
                    val onFirst = firstAction as D9.a_2
                    var secondAction = composerImpl.K()
                    if (secondAction === empty) {
                        secondAction = MutableStateAction(5, extra as Y_2<Any?>)
                        composerImpl.f0(secondAction)
                    }
                    val onSecond = secondAction as D9.a_2
                    // onAction goes to TripControls directly, between the two stored actions. Its
                    // argument order is trip, the state action, onAction, then the extra action.
                    SytaViaComponents.TripControls(trip, onFirst, onAction as D9.a_2, onSecond, null, composer, 3120)
                    // Closes the node opened by the single Z() above; this branch has exactly one
                    // Z() and one p(true).
                    composerImpl.p(true)
                }
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // Wraps BoatPanel in a single node built in the same order as kind 2, using
                    // the F_2 policy from m_2.e with b_2.e and false.
                    val boxModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.V_2.e(androidx.compose.ui.Modifier, 1.0f),
                        0.0f, 12f, 1
                    )
                    val boxPolicy: F_2 = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.e, false)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val locals: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, locals)
                    val setKeyHash: D9.n_2 = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        D.c_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // Everything except model is cast to D9.a_2 here, including the fields named
                    // formatter and state, so kind 3 needs four D9.a_2 values plus a SytaViaUI.
                    SytaViaComponents.BoatPanel(
                        (model as SytaViaUI).boatUI,
                        formatter as D9.a_2,
                        onAction as D9.a_2,
                        state as D9.a_2,
                        extra as D9.a_2,
                        null, false, composer, 0, 96
                    )
                    composerImpl.p(true)
                }
            }
            4 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // This branch never calls Z() itself. It builds drawerModifier from the J_2
                    // held in model and passes it, along with Destinations.all, to
                    // AppDrawer.DrawerContent.
                    val destinations = Destinations.all
                    val modifier = androidx.compose.ui.Modifier
                    val insets = model as J_2
                    // The modifier from d0.a with the insets is wrapped by c_2.q, with insets.d()
                    // as the second padding argument and zeros elsewhere.
                    val drawerModifier = androidx.compose.foundation.layout.c_2.q(
                        androidx.compose.foundation.layout.d0.a(modifier, insets),
                        0.0f, insets.d(), 0.0f, 0.0f, 13
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val appState = onAction as TrackerAppState
                    val appStateChanged = composerImpl.f(appState)
                    val context = state as Context
                    // The three inputs are checked with f or h and combined with the
                    // non-short-circuit or, so every pass makes all three checks. The
                    // DestinationClickHandler is rebuilt if any check reports a change or K()
                    // returns the sentinel. Example: if only the navigator changes, the first two
                    // checks are false and the third is true, so a handler holding the new
                    // navigator is stored through f0.
                    val contextChanged = appStateChanged or composerImpl.h(context)
                    val navigator = extra as TrackerNavigator
                    val anyChanged = contextChanged or composerImpl.h(navigator)
                    var remembered = composerImpl.K()
                    if (anyChanged || remembered === androidx.compose.runtime.h_2.a) {
                        remembered = DestinationClickHandler(appState, context, navigator)
                        composerImpl.f0(remembered)
                    }
                    val onDestinationClick = remembered as D9.k_2
                    // In this kind, formatter carries the DrawerState handed to DrawerContent.
                    AppDrawer.DrawerContent(formatter as DrawerState, destinations, onDestinationClick, drawerModifier, composerImpl, 0)
                }
            }
            5 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // formatter holds the visibility flag as a Y_2, and its value is cast to
                    // Boolean, so a null or non-Boolean value throws here.
                    val visibleState: State<Any?> = formatter as Y_2<Any?>
                    val visible = visibleState.value as Boolean
                    val enter: EnterTransition = y_2.d(null, 0.0f, 3)
                    val exit: ExitTransition = y_2.e(null, 3)
                    val focusRequester = extra as androidx.compose.ui.focus.FocusRequester
                    // The search block is passed through f_2.b under a fixed key, with a
                    // SearchBarContent built from onAction, the FocusManager in state and the
                    // FocusRequester in extra. The same FocusRequester also goes to the
                    // FocusedContent below, so both blocks share it.
                    val searchContent = androidx.compose.runtime.internal.f_2.b(
                        286214108,
                        SearchBarContent(onAction as D9.a_2, state as androidx.compose.ui.focus.FocusManager, focusRequester),
                        composer
                    )
                    val scope = model as T_2
                    // Both calls use the T_2 scope from model. The first gets visible and the
                    // second gets the negation, read again from visibleState, so when the flag is
                    // true only the search block gets true, and when it is false only the focused
                    // block does.
                    androidx.compose.animation.d_2.e(scope, visible, null, enter, exit, null, searchContent, composer, 1600512, 18)
                    androidx.compose.animation.d_2.e(
                        scope, !(visibleState.value as Boolean), null, y_2.d(null, 0.0f, 3),
                        y_2.e(null, 3), null,
                        androidx.compose.runtime.internal.f_2.b(34433619, FocusedContent(focusRequester, 3), composer),
                        composer, 1600512, 18
                    )
                }
            }
            6 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    // Builds the radius dialog as an outer column with three children: a title
                    // row, a column holding the slider and the distance label, and a button row
                    // with confirm and dismiss buttons. The outer column and each child follow the
                    // node order described at kind 2, and the setters captured below are reused
                    // for all four nodes.
                    val background = androidx.compose.foundation.d_2.f(
                        modifier, v_2.b(0.3f, v_2.e),
                        androidx.compose.ui.graphics.F_2.a
                    )
                    // The same 20f goes to the first and third padding arguments of c_2.p, with
                    // 28f second and 12f fourth.
                    val horizontalPadding = 20f
                    val padded = androidx.compose.foundation.layout.c_2.p(background, horizontalPadding, 28f, horizontalPadding, 12f)
                    val verticalArrangement = androidx.compose.foundation.layout.i_2.e
                    val centerHorizontally = androidx.compose.ui.b_2.n
                    // The outer column uses arrangement i_2.e and alignment b_2.n. The same b_2.n
                    // is reused below in HorizontalAlignElement for the distance label.
                    val columnPolicy: q_2 = androidx.compose.foundation.layout.p_2.a(verticalArrangement, centerHorizontally, composer, 54)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: e0 = composerImpl.m()
                    val columnMaterialized = androidx.compose.ui.a_2.d(composer, padded)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy: D9.n_2 = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
                    val setLocals: D9.n_2 = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
                    val setKeyHash: D9.n_2 = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                        D.c_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier: D9.n_2 = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, columnMaterialized)

                    // Title row
                    val titleRowModifier = androidx.compose.foundation.layout.V_2.e(modifier, 1.0f)
                    val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.i_2.a
                    val centerVertically = androidx.compose.ui.b_2.j
                    val titleRowPolicy: S_2 = androidx.compose.foundation.layout.Q_2.a(rowArrangement, centerVertically, composer, 0)
                    val titleRowKeyHash = composerImpl.P
                    val titleRowLocals: e0 = composerImpl.m()
                    val titleRowMaterialized = androidx.compose.ui.a_2.d(composer, titleRowModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, titleRowPolicy)
                    androidx.compose.runtime.c_2.Y(setLocals, composer, titleRowLocals)
                    if (composerImpl.O || composerImpl.K() != titleRowKeyHash) {
                        D.c_2.y(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, titleRowMaterialized)
                    val rowScope = androidx.compose.foundation.layout.U_2.a
                    // The title text comes from R.string.radius through L.o_2.z, and its style is
                    // the g member of the d1_2 read from f1_2.a through k. The label below uses
                    // the l_2 member of that same value.
                    val title = L.o_2.z(composer, R.string.radius)
                    val typography: C0_2<*> = f1_2.a
                    val titleStyle: K_2 = (composerImpl.k(typography) as d1_2).g
                    val titlePadding = 16f
                    R0.b(
                        title,
                        androidx.compose.foundation.layout.c_2.q(
                            androidx.compose.foundation.layout.c_2.q(modifier, titlePadding, 0.0f, 0.0f, 0.0f, 14),
                            0.0f, 0.0f, 0.0f, titlePadding, 7
                        ),
                        0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                    )
                    androidx.compose.foundation.layout.c_2.c(composer, rowScope.b(modifier, 1.0f, true))
                    // Closes the title row; the outer column stays open until the last p(true) of
                    // this branch.
                    composerImpl.p(true)

                    // Slider column
                    val sliderColumnPolicy: q_2 = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.c,
                        androidx.compose.ui.b_2.m, composer, 0
                    )
                    val sliderKeyHash = composerImpl.P
                    val sliderLocals: e0 = composerImpl.m()
                    val sliderMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, sliderColumnPolicy)
                    androidx.compose.runtime.c_2.Y(setLocals, composer, sliderLocals)
                    if (composerImpl.O || composerImpl.K() != sliderKeyHash) {
                        D.c_2.y(sliderKeyHash, composerImpl, sliderKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, sliderMaterialized)
                    // state is cast twice: to V_2 for the setter and the apply action, and to
                    // ParcelableSnapshotMutableFloatState for reads through h(). Both casts must
                    // hold for the same object.
                    val radiusState = state as V_2
                    val floatState = radiusState as ParcelableSnapshotMutableFloatState
                    val radius = floatState.h()
                    // FloatStateSetter is stored only on the sentinel and never rebuilt, so it
                    // stays tied to the radiusState seen on the first pass.
                    var onRadiusChange = composerImpl.K()
                    val empty: Any = androidx.compose.runtime.h_2.a
                    if (onRadiusChange === empty) {
                        onRadiusChange = FloatStateSetter(radiusState, 1)
                        composerImpl.f0(onRadiusChange)
                    }
                    // The slider gets the current radius, the stored setter, and J9.d_2 built from
                    // 10.0f and 500.0f.
                    G0_2.b(
                        radius, onRadiusChange as D9.k_2, null, false, J9.d_2(10.0f, 500.0f), 0, null, null, null,
                        composer, 48, 492
                    )
                    // Radius is held in kilometres; the formatter takes metres.
                    val radiusMeters = floatState.h() * 1000.0f
                    // h() is read again rather than reusing radius, and the product goes to
                    // formatDistance together with model as the Unit. For example, a radius of 2.5
                    // passes 2500.0. The double cast throws if the UnitFormatter is not a
                    // DefaultUnitFormatter.
                    val radiusText = ((formatter as UnitFormatter) as DefaultUnitFormatter).formatDistance(model as Unit, radiusMeters, null)
                    val labelStyle: K_2 = (composerImpl.k(typography) as d1_2).l_2
                    R0.b(
                        radiusText, HorizontalAlignElement(centerHorizontally), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532
                    )
                    // Closes the slider column.
                    composerImpl.p(true)

                    // Button row
                    val buttonRowModifier = androidx.compose.foundation.layout.V_2.e(
                        androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, 24f, 0.0f, 0.0f, 13),
                        1.0f
                    )
                    // The button row uses arrangement i_2.b and the same b_2.j vertical alignment
                    // as the title row.
                    val buttonRowPolicy: S_2 = androidx.compose.foundation.layout.Q_2.a(
                        androidx.compose.foundation.layout.i_2.b, centerVertically, composer, 6
                    )
                    val buttonRowKeyHash = composerImpl.P
                    val buttonRowLocals: e0 = composerImpl.m()
                    val buttonRowMaterialized = androidx.compose.ui.a_2.d(composer, buttonRowModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, buttonRowPolicy)
                    androidx.compose.runtime.c_2.Y(setLocals, composer, buttonRowLocals)
                    if (composerImpl.O || composerImpl.K() != buttonRowKeyHash) {
                        D.c_2.y(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, buttonRowMaterialized)
                    // The ApplyValueAction (first argument 20) holds both onAction and
                    // radiusState. It is rebuilt when f reports a change for onAction or on the
                    // sentinel, so a different radiusState alone does not rebuild it.
                    val onApply = onAction as D9.k_2
                    val applyChanged = composerImpl.f(onApply)
                    var applyAction = composerImpl.K()
                    if (applyChanged || applyAction === empty) {
                        applyAction = ApplyValueAction(20, onApply, radiusState)
                        composerImpl.f0(applyAction)
                    }
                    androidx.compose.material3.e_2.g(
                        applyAction as D9.a_2, null, false, null, null, null, null, null, null,
                        RadiusDialogComposables.confirmContent, composer, 805306368, 510
                    )
                    // The dismiss button mirrors apply: InvokeAction with first argument 17 wraps
                    // extra and is rebuilt when f reports a change for extra or on the sentinel.
                    val onDismiss = extra as D9.a_2
                    val dismissChanged = composerImpl.f(onDismiss)
                    var dismissAction = composerImpl.K()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = InvokeAction(17, onDismiss)
                        composerImpl.f0(dismissAction)
                    }
                    androidx.compose.material3.e_2.g(
                        dismissAction as D9.a_2, null, false, null, null, null, null, null, null,
                        RadiusDialogComposables.dismissContent, composer, 805306368, 510
                    )
                    // The first p(true) closes the button row and the second closes the outer
                    // column. This balances the four Z() calls in this branch, and the nesting
                    // must stay in that order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // Any kind outside 0 to 6 lands here. It calls c_2.b with the value of state
                    // cast to h_2, model cast to g_2, formatter cast to b_2 and onAction cast to
                    // A_2.
                    val mapProperties = (state as State<Any?>).value as com.evritec.osmandcompose.h_2
                    val mapState = formatter as com.evritec.osmandcompose.b_2
                    val overlay = onAction as A_2
                    com.evritec.osmandcompose.c_2.b(mapProperties, model as com.evritec.osmandcompose.g_2, mapState, overlay, composer, 0)
                    // The value held by extra may be null. A null value calls W with one key and
                    // runs nothing else, while a non-null D9.o_2 calls W with another key and is
                    // then invoked with a new w_2 and the composer. The single p(false) after the
                    // if closes whichever W was called.
                    val overlayContent = (extra as State<Any?>).value as D9.o_2?
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (overlayContent == null) {
                        composerImpl.W(-1334094629)
                    } else {
                        composerImpl.W(649701350)
                        overlayContent.invoke(w_2(), composerImpl, 0)
                    }
                    composerImpl.p(false)
                }
            }
        }
        // Written in full because the imported coremodel Unit shadows kotlin.Unit in this file.
        return kotlin.Unit
    }
}
