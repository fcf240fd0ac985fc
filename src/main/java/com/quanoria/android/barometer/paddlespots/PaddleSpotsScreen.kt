package com.quanoria.android.barometer.paddlespots

import activity.ActivityData
import android.content.Context
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r
import androidx.compose.material3.v0_2
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.compose.t_2
import app.ui.card.ComposeLambda
import com.quanoria.android.apps.camera.ScaffoldContent
import com.quanoria.android.apps.map.MapContent
import com.quanoria.android.apps.tracker.coremodel.base.Unit as DistanceUnit
import com.quanoria.android.barometer.datasource.ble.RalneNoSelectAction
import effects.ScreenEffect
import extras.EmptyExtras
import app.format.TemperatureFormatter
import format.TopBarContent
import nodes.setCompositeKeyHash
import ralneno.RalneNo
import ralneno.PaddleSpots
import shapes.roundedShape
import tracking.CurrentActivity
import viewmodel.currentViewModelStoreOwner
import wrappers.RangeButtonContent
import app.compose.wrappers.ScreenViewObserver

/**
 * Card for one spot; clicking it passes this spot to onClick. Bits 6 of changed track data, 0x30
 * track onClick, 0x180 the modifier.
 */
fun RalneNoItem(
    data: RalneNo,
    onClick: (RalneNo) -> Unit,
    modifier: p_2?,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as m_2
    composerImpl.X(-314475811)
    val dirty: Int
    if ((changed and 6) == 0) {
        // When the caller gave no stability info for data, compare it with the remembered value: 4
        // means changed, 2 means same.
        dirty = changed or (if (composerImpl.h(data)) 4 else 2)
    } else {
        dirty = changed
    }
    // The modifier is always treated as defaulted
    val dirtyWithDefaults = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onClick)) 32 else 16) else dirty) or 0x180
    val resultModifier: p_2?
    if ((dirtyWithDefaults and 0x93) == 146 && composerImpl.B()) {
        composerImpl.O()
        resultModifier = modifier
    } else {
        val companion = androidx.compose.ui.Modifier
        // The click lambda is rebuilt when onClick changed (its bits equal 32) or data changed, so
        // a stale spot is never passed.
        val invalid = ((dirtyWithDefaults and 0x70) == 32) or composerImpl.h(data)
        var onCardClick = composerImpl.K()
        // A slot holding the empty marker means first composition, so a lambda must be stored
        // either way.
        if (invalid || onCardClick === androidx.compose.runtime.h_2.a) {
            onCardClick = { onClick(data) }
            composerImpl.f0(onCardClick)
        }
        androidx.compose.material3.e_2.c(
            androidx.compose.foundation.d_2.k(companion, false, null, onCardClick as () -> Unit, 7), null,
            androidx.compose.material3.e_2.l(v_2.f, v_2.b, composerImpl), androidx.compose.material3.e_2.m(24), null,
            androidx.compose.runtime.internal.f_2.b(-707942193, ComposeLambda(data, 4), composerImpl), composerImpl,
            196608, 18
        )
        // The default modifier is used in place of the one passed, and is what a restart hands
        // back.
        resultModifier = companion
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // Restart re-enters with bit 1 set in changed so the next pass forces recomposition of
        // this scope.
        scope.d = { restartComposer: androidx.compose.runtime.i_2, _: Int ->
            RalneNoItem(data, onClick, resultModifier, restartComposer, changed or 1)
        }
    }
}

/**
 * Map of spots on the upper half with a range button, the spot list below, and a range dialog
 * while showRangeDialog is true.
 */
fun PaddleSpotsContent(
    spots: PaddleSpots,
    display: TemperatureFormatter,
    distanceUnit: DistanceUnit,
    onClick: (RalneNo) -> Unit,
    onSelectRange: (Float) -> Unit,
    stateRange: t_2?,
    modifier: p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as m_2
    composerImpl.X(-723834331)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(spots)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(display)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The unit is compared by ordinal, so units with equal ordinals count as unchanged.
        dirty = dirty or (if (composerImpl.d(distanceUnit.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelectRange)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(stateRange)) 131072 else 65536)
    }
    // Modifier uses a different comparison (f) from the other parameters; 1048576 flags it
    // changed.
    val allDirty = if ((0x180000 and changed) == 0) dirty or (if (composerImpl.f(modifier)) 1048576 else 524288) else dirty
    // 0x92493 covers the seven parameter pairs and the force bit; 599186 is the all-unchanged
    // pattern.
    if ((0x92493 and allDirty) == 599186 && composerImpl.B()) {
        composerImpl.O()
    } else {
        var dialogState = composerImpl.K()
        val emptyValue = androidx.compose.runtime.h_2.a
        if (dialogState === emptyValue) {
            // Dialog visibility is remembered across recompositions and starts hidden.
            dialogState = androidx.compose.runtime.c_2.P(false, Q_2.f)
            composerImpl.f0(dialogState)
        }
        val showRangeDialog = dialogState as Y_2<Boolean>
        // Outer column
        val columnModifier = modifier.j(V_2.c)
        val verticalArrangement = androidx.compose.foundation.layout.i_2.c
        val startAlignment = androidx.compose.ui.b_2.m
        val columnPolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, startAlignment, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        // Inserting creates a new layout node; otherwise the existing node is reused, and the
        // measure policy, locals and modifier are set on it.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, columnLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        // The key hash is written only on insert or when the stored value differs, to avoid
        // redundant node updates.
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, columnMaterialized)
        // Map box taking half of the height
        val companion = androidx.compose.ui.Modifier
        // The map box takes 0.5 of the available height.
        val mapBoxModifier = androidx.compose.ui.draw.f_2.c(V_2.b(companion, 0.5f))
        val boxPolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = androidx.compose.ui.a_2.d(composerImpl, mapBoxModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, boxPolicy)
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, boxLocals)
        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
            setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, boxMaterialized)
        val boxScope = o_2.a
        val markers = spots.spots.map { it.marker }
        val selectedSpot = spots.selectedSpot
        // The map is centred on the selected spot only when one is selected; null leaves centring
        // to MapContent.
        val center = if (selectedSpot != null) Pair(selectedSpot.latitude, selectedSpot.longitude) else null
        val mapModifier = androidx.compose.ui.draw.f_2.c(companion)
        val range = spots.range
        MapContent(
            mapModifier, false, false, stateRange, false, null, null, null, null, false, null, null,
            null, null, markers, range, null, false, false, center, true, null, null, null, composerImpl,
            ((allDirty shr 6) and 0x1c00) or 0x30c001b6, 262144, 6, 15154544
        )
        val buttonShape = roundedShape(64)
        val buttonColors = androidx.compose.material3.j_2.a(v_2.f, v_2.b, composerImpl, 12)
        val buttonModifier = androidx.compose.foundation.layout.c_2.m(boxScope.a(companion, androidx.compose.ui.b_2.c), 16)
        // The open-dialog lambda only touches remembered state, so it is created once and never
        // invalidated.
        var onShowRangeDialog = composerImpl.K()
        if (onShowRangeDialog === emptyValue) {
            onShowRangeDialog = { showRangeDialog.value = true }
            composerImpl.f0(onShowRangeDialog)
        }
        androidx.compose.material3.e_2.b(
            onShowRangeDialog as () -> Unit, buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
            androidx.compose.runtime.internal.f_2.b(-634732999, RangeButtonContent(display, 7, distanceUnit, spots), composerImpl),
            composerImpl, 805306374, 484
        )
        // Closes the map box node opened above.
        composerImpl.p(true)
        // Spot list column
        val listColumnModifier = r.a(companion, 1.0f)
        val listColumnPolicy = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.i_2.c, startAlignment, composerImpl, 0)
        val listKeyHash = composerImpl.P
        val listLocals = composerImpl.m()
        val listMaterialized = androidx.compose.ui.a_2.d(composerImpl, listColumnModifier)
        val listNodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(listNodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, listColumnPolicy)
        androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, listLocals)
        val listSetKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.K() != listKeyHash) {
            setCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, listSetKeyHash)
        }
        androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, listMaterialized)
        val itemSpacing = androidx.compose.foundation.layout.i_2.g(8)
        // The list content is rebuilt when spots or onClick changed; onClick counts as changed
        // when its bits equal 2048.
        val listInvalid = composerImpl.h(spots) or ((allDirty and 0x1c00) == 2048)
        var listContent = composerImpl.K()
        if (listInvalid || listContent === emptyValue) {
            listContent = RalneNoSelectAction(1, spots, onClick)
            composerImpl.f0(listContent)
        }
        androidx.compose.foundation.lazy.a_2.a(
            companion, null, null, false, itemSpacing, null, null, false, listContent as RalneNoSelectAction,
            composerImpl, 24582, 238
        )
        // Closes the list column, then the outer column.
        composerImpl.p(true)
        composerImpl.p(true)
        if (showRangeDialog.value) {
            // Distinct group keys for the shown and hidden branches keep their slot contents
            // apart.
            composerImpl.V(1284769640)
            // Radius is divided by 1000 for the dialog, e.g. 2500 becomes 2.5.
            val rangeKm = range.radius / 1000.0f
            val selectInvalid = (0xe000 and allDirty) == 16384
            var onRangeSelected = composerImpl.K()
            if (selectInvalid || onRangeSelected === emptyValue) {
                // Selecting a range forwards it and closes the dialog; rebuilt when onSelectRange
                // changed (bits equal 16384).
                onRangeSelected = { selectedRange: Float ->
                    onSelectRange(selectedRange)
                    showRangeDialog.value = false
                }
                composerImpl.f0(onRangeSelected)
            }
            val onSelect = onRangeSelected as (Float) -> Unit
            var onDismissDialog = composerImpl.K()
            if (onDismissDialog === emptyValue) {
                onDismissDialog = { showRangeDialog.value = false }
                composerImpl.f0(onDismissDialog)
            }
            val onDismiss = onDismissDialog as () -> Unit
            // Shifting by 3 moves display bits 0x30 to 0x6 and unit bits 0x180 to 0x30, matching
            // the dialog's first two parameters.
            val shiftedDirty = allDirty shr 3
            RangeSelectionDialog(
                display, distanceUnit, rangeKm, onSelect, onDismiss, null, composerImpl,
                (shiftedDirty and 0xe) or 0x6000 or (shiftedDirty and 0x70)
            )
        } else {
            composerImpl.V(1275421373)
        }
        composerImpl.p(false)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.i_2, _: Int ->
            PaddleSpotsContent(spots, display, distanceUnit, onClick, onSelectRange, stateRange, modifier, restartComposer, changed or 1)
        }
    }
}

/**
 * Entry point: resolves the view model, collects its flows and renders the screen, and registers a
 * screen-view observer.
 */
fun PaddleSpotsRoute(
    onShowNavMenu: () -> Unit,
    stateRange: t_2?,
    activityData: ActivityData?,
    modifier: p_2?,
    viewModel: PaddleSpotsViewModel?,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as m_2
    composerImpl.X(733171245)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(onShowNavMenu)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(stateRange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(activityData)) 256 else 128)
    }
    // Modifier and view model are treated as defaulted; 0x2c00 also marks the view model as
    // needing default resolution.
    var dirtyWithDefaults = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirtyWithDefaults = dirty or 0x2c00
    }
    val resultModifier: p_2?
    val resultViewModel: PaddleSpotsViewModel?
    if ((dirtyWithDefaults and 0x2493) == 9362 && composerImpl.B()) {
        composerImpl.O()
        resultModifier = modifier
        resultViewModel = viewModel
    } else {
        composerImpl.Q()
        val finalDirty: Int
        // On a forced restart that is not a default-computing pass, the previously resolved
        // modifier and view model are kept.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.O()
            finalDirty = dirtyWithDefaults and 0xe000.inv()
            resultModifier = modifier
            resultViewModel = viewModel
        } else {
            // Default modifier and view model from the current ViewModelStoreOwner
            val companion = androidx.compose.ui.Modifier
            composerImpl.W(1890788296)
            // Without a ViewModelStoreOwner in composition there is nowhere to scope the view
            // model, so this fails fast.
            val owner = currentViewModelStoreOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = com.facebook.appevents.g_2.n(owner, composerImpl)
            composerImpl.W(1729797275)
            // Owners that supply creation extras pass them through; any other owner gets empty
            // extras.
            val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else EmptyExtras
            val created = org.osmdroid.tileprovider.modules.c_2.I(PaddleSpotsViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            resultViewModel = created as PaddleSpotsViewModel
            resultModifier = companion
            finalDirty = dirtyWithDefaults and 0xe000.inv()
        }
        composerImpl.q()
        val lifecycleOwner = composerImpl.k(androidx.lifecycle.compose.b_2.a) as androidx.lifecycle.v_2?
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context?
        val paddleSpotsState = androidx.lifecycle.compose.a_2.a(resultViewModel!!.paddleSpotsFlow, composerImpl)
        val activityState = androidx.lifecycle.compose.a_2.a(resultViewModel.activityFlow, composerImpl)
        val unitState = androidx.lifecycle.compose.a_2.a(resultViewModel.unitFlow, composerImpl)
        val data = paddleSpotsState.value as PaddleSpotsState
        val distanceUnit = unitState.value as DistanceUnit
        val activity = activityState.value as CurrentActivity?
        val clickInvalid = composerImpl.h(resultViewModel)
        var onClickRef = composerImpl.K()
        val emptyValue = androidx.compose.runtime.h_2.a
        if (clickInvalid || onClickRef === emptyValue) {
            // Method references are remembered and recreated only when the view model instance
            // changes, keeping callbacks stable for children.
            onClickRef = resultViewModel::onSpotClick
            composerImpl.f0(onClickRef)
        }
        val rangeInvalid = composerImpl.h(resultViewModel)
        var onSelectRangeRef = composerImpl.K()
        if (rangeInvalid || onSelectRangeRef === emptyValue) {
            onSelectRangeRef = resultViewModel::onSelectRange
            composerImpl.f0(onSelectRangeRef)
        }
        val onClick = onClickRef as (RalneNo) -> Unit
        val onSelectRange = onSelectRangeRef as (Float) -> Unit
        PaddleSpotsScreen(
            activity, resultViewModel.display, distanceUnit, data, onClick, onSelectRange, onShowNavMenu,
            stateRange, activityData, resultModifier, composerImpl, (finalDirty shl 18) and 0x7ff80000
        )
        // The observer is recreated when either the view model or the lifecycle owner changes.
        val observerInvalid = composerImpl.h(resultViewModel) or composerImpl.h(lifecycleOwner)
        var observer = composerImpl.K()
        if (observerInvalid || observer === emptyValue) {
            observer = ScreenViewObserver(resultViewModel, lifecycleOwner)
            composerImpl.f0(observer)
        }
        ScreenEffect(observer as ScreenViewObserver, composerImpl, 0)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.i_2, _: Int ->
            PaddleSpotsRoute(onShowNavMenu, stateRange, activityData, resultModifier, resultViewModel, restartComposer, changed or 1)
        }
    }
}

/**
 * Scaffold with a top bar built from the current activity and a body showing the spots content.
 */
fun PaddleSpotsScreen(
    activityFlow: CurrentActivity?,
    display: TemperatureFormatter,
    distanceUnit: DistanceUnit,
    data: PaddleSpotsState,
    onClick: (RalneNo) -> Unit,
    onSelectRange: (Float) -> Unit,
    onShowNavMenu: () -> Unit,
    stateRange: t_2?,
    activityData: ActivityData?,
    modifier: p_2?,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val composerImpl = composer as m_2
    composerImpl.X(-243864610)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(activityFlow)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(display)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.d(distanceUnit.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Bit 0x1000 selects which comparison is used for data.
        dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.f(data) else composerImpl.h(data)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelectRange)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onShowNavMenu)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(stateRange)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(activityData)) 67108864 else 33554432)
    }
    // 0x12492493 covers all ten parameter pairs plus the force bit; 306783378 means nothing
    // changed.
    if (((if ((0x30000000 and changed) == 0) dirty or (if (composerImpl.f(modifier)) 536870912 else 268435456) else dirty) and 0x12492493) == 306783378
        && composerImpl.B()
    ) {
        composerImpl.O()
    } else {
        v0_2.a(
            null, androidx.compose.runtime.internal.f_2.b(987692962, TopBarContent(activityFlow, 10, activityData, onShowNavMenu), composerImpl), null, null,
            null, 0, 0L, 0L, null,
            androidx.compose.runtime.internal.f_2.b(
                10977197,
                ScaffoldContent(modifier, data, display, distanceUnit, onClick, onSelectRange, stateRange), composerImpl
            ), composerImpl, 805306416, 509
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.i_2, _: Int ->
            PaddleSpotsScreen(
                activityFlow, display, distanceUnit, data, onClick, onSelectRange, onShowNavMenu, stateRange,
                activityData, modifier, restartComposer, changed or 1
            )
        }
    }
}
