package com.quanoria.android.apps.activitydetailssegmentdetails

import androidx.compose.foundation.interaction.l
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.s
import androidx.compose.material3.v0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.p_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.f0_2
import androidx.navigation.compose.t_2

import callbacks.ActionCallback
import callbacks.BiValueCallback
import callbacks.ValueCallback
import cards.SummaryCardLambda
import clicks.EmptyClickLambda
import com.quanoria.android.apps.activities.ActivitiesRestartLambda
import com.quanoria.android.apps.activities.ActivitiesUpdateLambda
import com.quanoria.android.apps.activitydetailsmap.MapScreenLambda
import com.quanoria.android.apps.activitydetailsmap.MapScreenRestartLambda
import com.quanoria.android.apps.map.RouteMap
import com.quanoria.android.apps.webcam.coredesignsystem.component.Components
import display.DisplaySettings
import effects.LifecycleEffects
import extras.DefaultExtras
import extras.ViewModelExtras
import icons.AppIcons
import navigation.NavigationLambda
import nodes.NodeUtils
import observers.LifecycleLambda
import observers.RouteRestartLambda
import segment.SegmentDetailsData
import stats.SegmentStat
import toggles.ToggleLambda
import topbar.TopBarLambda
import viewmodel.ViewModelStoreOwners

import java.util.ArrayList

import kotlin.collections.q_2

/**
 * Lays out the segment statistics in a two-column grid.
 */
fun SegmentStats(stats: ArrayList<*>, modifier: p_2?, composer: androidx.compose.runtime.i_2, changed: Int) {
    var currentModifier = modifier
    val composerImpl = composer as m_2
    composerImpl.X(940855747)
    // Bit 0x30 is always set, so the modifier parameter is treated as unchanged and never causes
    // recomposition.
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.h(stats)) 4 else 2) or changed else changed) or 0x30
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // The grid always uses the plain modifier.
        currentModifier = androidx.compose.ui.Modifier
        composerImpl.V(-2075721648)
        // Capacity comes from the stats size, defaulting to 10 when the size is unknown. This
        // gives one composable cell per stat, in the same order.
        val items = ArrayList<Any?>(q_2.h0(stats, 10))
        for (item in stats) {
            val stat = item as SegmentStat
            items.add(androidx.compose.runtime.internal.f_2.b(143368871, SegmentStatLambda(stat, 0), composerImpl))
        }
        composerImpl.p(false)
        // The grid has two columns; for example, 5 stats fill 3 rows with the last row half full.
        Components.grid(items, 2, currentModifier, composerImpl, ((dirty shl 3) and 0x380) or 0x30)
    }
    val scope: j0_2? = composerImpl.t()
    if (scope != null) {
        // The restart lambda re-invokes this function with the same arguments when the scope is
        // invalidated.
        scope.d = ActivitiesUpdateLambda(changed, 4, currentModifier, stats)
    }
}

/**
 * Segment summary, route map with an expand toggle, and the chart section.
 */
fun SegmentDetailsContent(
    details: SegmentDetailsData,
    onChartModeSelected: ValueCallback,
    onSelectedTripPointId: ValueCallback,
    onGoToPremium: ActionCallback,
    display: DisplaySettings,
    modifier: p_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer as m_2
    composerImpl.X(1862693551)
    var dirty: Int
    // Each parameter gets two dirty bits: the higher bit means changed and the lower bit means the
    // same, and a parameter is only compared when the caller gave no state for it.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(details)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onChartModeSelected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelectedTripPointId)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onGoToPremium)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(display)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 131072 else 65536)
    }
    // 74898 is the value when all six parameters are marked unchanged; only then can the body be
    // skipped.
    if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
        composerImpl.O()
    } else {
        var storedExpanded = composerImpl.K()
        val empty: Any = androidx.compose.runtime.h_2.a
        // Expanded state is created once with structural equality and kept across recompositions;
        // it starts collapsed.
        if (storedExpanded == empty) {
            storedExpanded = androidx.compose.runtime.c_2.P(false, Q_2.f)
            composerImpl.f0(storedExpanded)
        }
        val mapExpanded = storedExpanded as Y_2<Any?>
        val fill: FillElement = V_2.c
        val columnModifier: p_2 = modifier.j(fill)
        val columnMeasurePolicy: androidx.compose.foundation.layout.q_2 = androidx.compose.foundation.layout.p_2.a(
            androidx.compose.foundation.layout.i_2.c,
            androidx.compose.ui.b_2.m, composerImpl, 0
        )
        val columnKeyHash = composerImpl.P
        val columnLocals: e0 = composerImpl.m()
        val columnMaterialized: p_2 = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        // Emit the column layout node.
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, columnMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, columnLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            NodeUtils.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, columnMaterialized)
        val columnScope: s = s.a
        // The summary card is hidden while the map is expanded.
        androidx.compose.animation.d_2.d(
            columnScope, !(mapExpanded.value as Boolean), null, null, null, null,
            androidx.compose.runtime.internal.f_2.b(2128261245, SummaryCardLambda(details, 1), composerImpl),
            composerImpl, 1572870, 30
        )
        val companion = androidx.compose.ui.Modifier
        // The map box takes the remaining column height with weight 1 and clips its contents.
        val mapBoxModifier: p_2 = androidx.compose.ui.draw.f_2.c(r.a(companion, 1.0f))
        val boxMeasurePolicy: F_2 = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals: e0 = composerImpl.m()
        val boxMaterialized: p_2 = androidx.compose.ui.a_2.d(composerImpl, mapBoxModifier)
        // Emit the map box layout node.
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, boxMeasurePolicy)
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, boxLocals)
        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
            NodeUtils.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, boxMaterialized)
        val boxScope: o_2 = o_2.a
        // The on-premium callback's dirty bits (0x1c00) are passed on so the map can skip
        // comparing it.
        RouteMap.routeMap(
            androidx.compose.ui.draw.f_2.c(companion), false, false, onGoToPremium, false, null,
            null, details.routePoints, details.segmentPoints, false, null, null, null, null, null, null, null, false,
            false, null, false, null,
            null, null, composerImpl, (dirty and 0x1c00) or 0x1b6, 0, 0, 16776816
        )
        val storedSource = composerImpl.K()
        val interactionSource =
            (if (storedSource == empty) androidx.compose.animation.l.l(composerImpl) else storedSource) as l
        // An empty click handler on a full-size overlay absorbs clicks on the map background.
        var onBackgroundClick = composerImpl.K()
        if (onBackgroundClick == empty) {
            onBackgroundClick = EmptyClickLambda(15)
            composerImpl.f0(onBackgroundClick)
        }
        androidx.compose.foundation.layout.m_2.a(
            androidx.compose.foundation.d_2.j(
                fill, interactionSource, null, false, null,
                onBackgroundClick as ActionCallback, 28
            ), composerImpl, 0
        )
        // The icon shows collapse while the map is expanded and expand while it is collapsed.
        val toggleIcon: androidx.compose.ui.graphics.vector.f_2 =
            if (mapExpanded.value as Boolean) AppIcons.collapse else AppIcons.expand
        val localColorScheme: C0_2<*> = androidx.compose.material3.s.a
        val iconColor = (composerImpl.k(localColorScheme) as androidx.compose.material3.q_2).o
        val buttonColor = (composerImpl.k(localColorScheme) as androidx.compose.material3.q_2).n
        val toggleModifier: p_2 = V_2.n(
            androidx.compose.foundation.layout.c_2.m(boxScope.a(companion, androidx.compose.ui.b_2.i), 24f),
            52f
        )
        // The toggle lambda is created once because the expanded state object it captures never
        // changes.
        var onToggle = composerImpl.K()
        if (onToggle == empty) {
            onToggle = ToggleLambda(2, mapExpanded)
            composerImpl.f0(onToggle)
        }
        Components.iconButton(
            toggleIcon, onToggle as ActionCallback, toggleModifier, true, v_2(iconColor), v_2(buttonColor),
            composerImpl, 3120, 0
        )
        // Closes the map box; the chart section below is a sibling inside the column.
        composerImpl.p(true)
        // The chart section shares the summary card's visibility, so both hide while the map is
        // expanded.
        androidx.compose.animation.d_2.d(
            columnScope, !(mapExpanded.value as Boolean), null, null, null, null,
            androidx.compose.runtime.internal.f_2.b(
                1686526836,
                SegmentDetailsLambda2(details, display, onSelectedTripPointId, onChartModeSelected, 0), composerImpl
            ),
            composerImpl, 1572870, 30
        )
        composerImpl.p(true)
    }
    val scope: j0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ActivitiesRestartLambda(
            details, onChartModeSelected, onSelectedTripPointId, onGoToPremium, display, modifier, changed, 2
        )
    }
}

/**
 * Route entry: resolves the view model, collects its state and observes the lifecycle.
 */
fun SegmentDetailsRoute(
    onBack: ActionCallback,
    navController: t_2?,
    modifier: p_2?,
    viewModel: SegmentDetailsViewModel?,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer as m_2
    composerImpl.X(-315393558)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(onBack)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(navController)) 32 else 16)
    }
    // Modifier and view model have defaults; 0x580 marks the view model as needing its default
    // when the caller gave no state for it.
    var dirtyWithDefaults = dirty or 0x180
    if ((changed and 0xc00) == 0) {
        dirtyWithDefaults = dirty or 0x580
    }
    val currentModifier: p_2?
    val currentViewModel: SegmentDetailsViewModel?
    if ((dirtyWithDefaults and 0x493) == 1170 && composerImpl.B()) {
        composerImpl.O()
        currentModifier = modifier
        currentViewModel = viewModel
    } else {
        composerImpl.Q()
        val resolvedDirty: Int
        // On a forced restart where defaults are already resolved, the values given are reused
        // instead of recreating the view model.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.O()
            resolvedDirty = dirtyWithDefaults and 0x1c00.inv()
            currentModifier = modifier
            currentViewModel = viewModel
        } else {
            val companion = androidx.compose.ui.Modifier
            composerImpl.W(1890788296)
            // Fails fast when no store owner is provided, because without one the view model
            // cannot be scoped.
            val storeOwner: f0_2 = ViewModelStoreOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory: b0_2 = com.facebook.appevents.g_2.n(storeOwner, composerImpl)
            composerImpl.W(1729797275)
            // Owners that expose default creation extras pass them on; others use empty extras.
            val creationExtras: ViewModelExtras = if (storeOwner is androidx.lifecycle.k_2) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                DefaultExtras.EMPTY
            }
            val created: Z_2 = org.osmdroid.tileprovider.modules.c_2.I(
                SegmentDetailsViewModel::class.java, storeOwner, factory, creationExtras, composerImpl
            )
            composerImpl.p(false)
            composerImpl.p(false)
            currentViewModel = created as SegmentDetailsViewModel
            currentModifier = companion
            resolvedDirty = dirtyWithDefaults and 0x1c00.inv()
        }
        composerImpl.q()
        val lifecycleOwner = composerImpl.k(androidx.lifecycle.compose.b_2.a) as androidx.lifecycle.v_2
        // Safe here because both branches above assign the view model.
        val activeViewModel = currentViewModel!!
        val state = androidx.lifecycle.compose.a_2.a(activeViewModel.uiState, composerImpl).value as SegmentDetailsState
        val viewModelChanged = composerImpl.h(activeViewModel)
        var onChartModeSelected = composerImpl.K()
        val empty: Any = androidx.compose.runtime.h_2.a
        // These callbacks are rebuilt only when the view model instance changes, so the screen
        // sees stable lambdas.
        if (viewModelChanged || onChartModeSelected == empty) {
            onChartModeSelected = { mode: Any? -> activeViewModel.onChartModeSelected(mode) }
            composerImpl.f0(onChartModeSelected)
        }
        val viewModelChangedForTripPoint = composerImpl.h(activeViewModel)
        var onSelectedTripPointId = composerImpl.K()
        if (viewModelChangedForTripPoint || onSelectedTripPointId == empty) {
            onSelectedTripPointId = { id: Any? -> activeViewModel.onSelectedTripPointId(id) }
            composerImpl.f0(onSelectedTripPointId)
        }
        // 32 means the navigation controller was marked changed, so the premium navigation lambda
        // is rebuilt.
        val navControllerChanged = (resolvedDirty and 0x70) == 32
        var onGoToPremium = composerImpl.K()
        if (navControllerChanged || onGoToPremium == empty) {
            onGoToPremium = NavigationLambda(navController, 14)
            composerImpl.f0(onGoToPremium)
        }
        SegmentDetailsScreen(
            state, onChartModeSelected as ValueCallback, onSelectedTripPointId as ValueCallback,
            onGoToPremium as ActionCallback, activeViewModel.display, onBack, currentModifier, composerImpl,
            ((resolvedDirty shl 15) and 0x70000) or ((resolvedDirty shl 12) and 0x380000)
        )
        val ownerChanged = composerImpl.h(lifecycleOwner)
        var lifecycleObserver = composerImpl.K()
        // The observer is recreated when the lifecycle owner changes, so events are observed on
        // the current owner.
        if (ownerChanged || lifecycleObserver == empty) {
            lifecycleObserver = LifecycleLambda(lifecycleOwner, 4)
            composerImpl.f0(lifecycleObserver)
        }
        LifecycleEffects.observe(lifecycleObserver as BiValueCallback, composerImpl, 0)
    }
    val scope: j0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = RouteRestartLambda(onBack, navController, currentModifier, currentViewModel, changed, 6)
    }
}

/**
 * Scaffold with the back-navigation top bar and the segment details body.
 */
fun SegmentDetailsScreen(
    state: SegmentDetailsState,
    onChartModeSelected: ValueCallback,
    onSelectedTripPointId: ValueCallback,
    onGoToPremium: ActionCallback,
    display: DisplaySettings,
    onBack: ActionCallback,
    modifier: p_2?,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer as m_2
    composerImpl.X(-928673725)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 8 tells whether state is known to be stable: if not, it is compared by equality; if
        // so, by identity.
        val stateChanged = if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)
        dirty = (if (stateChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onChartModeSelected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelectedTripPointId)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onGoToPremium)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(display)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onBack)) 131072 else 65536)
    }
    val fullDirty = if ((0x180000 and changed) == 0) {
        dirty or (if (composerImpl.f(modifier)) 1048576 else 524288)
    } else {
        dirty
    }
    // 599186 is the value when all seven parameters are marked unchanged, which allows skipping.
    if ((fullDirty and 0x92493) == 599186 && composerImpl.B()) {
        composerImpl.O()
    } else {
        v0_2.a(
            null,
            androidx.compose.runtime.internal.f_2.b(1482146567, TopBarLambda(9, state, onBack), composerImpl),
            null, null, null, 0, 0L, 0L, null,
            androidx.compose.runtime.internal.f_2.b(
                -838833070,
                MapScreenLambda(modifier, state, onChartModeSelected, onSelectedTripPointId, onGoToPremium, display),
                composerImpl
            ), composerImpl, 805306416, 509
        )
    }
    val scope: j0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = MapScreenRestartLambda(
            state, onChartModeSelected, onSelectedTripPointId, onGoToPremium, display, onBack, modifier, changed
        )
    }
}
