/*
 * Lays out the trip map screen inside one box. The box holds a full-size map, the trip controls
 * panel, an arrow button in the top-start corner, and a column with an expandable sheet above a
 * footer surface. Three shared states tie the pieces together: the sheet height float, the int
 * count state and the expanded flag. The two numeric states set the map's bottom padding at the
 * start of each pass. Callbacks built from those same states are handed to the sheet and to the
 * footer's modifier. The expanded flag decides whether the controls show.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.J0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

import com.quanoria.android.apps.activitydetailsmap.DetailsMapContent
import com.quanoria.android.apps.ads.lib.android.helpers.SharedCallbacks
import com.quanoria.android.apps.map.MapBoxView
import com.quanoria.android.apps.map.MapboxAnnotationPlacement
import com.quanoria.android.apps.webcam.coredesignsystem.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.DesignComponents
import com.quanoria.android.apps.webcam.coredesignsystem.component.TripActions
import nodes.NodeUpdates
import painters.PainterLoader
import stops.TripStops
import tripui.MapPanelOptions
import app.sytavia.ui.SytaViaUI

class SytaViaMapPanel(
    val onClick: () -> Unit,
    val sheetHeightState: androidx.compose.runtime.V_2,
    val itemCountState: androidx.compose.runtime.MutableIntState,
    val uiState: SytaViaUI,
    val onMapClick: () -> Unit,
    val onMapTap: () -> Unit,
    val onSheetExpand: () -> Unit,
    val onSheetCollapse: () -> Unit,
    val onConfirm: () -> Unit,
    val tripActions: TripActions,
    val onItemSelected: (Int) -> Unit,
    val onBack: () -> Unit,
    options: MapPanelOptions,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    val expandedState: androidx.compose.runtime.Y_2<Any?>,
    val mapStops: TripStops,
    val selectedState: androidx.compose.runtime.Y_2<Any?>,
    val visibleState: androidx.compose.runtime.Y_2<Any?>,
    val onOpenDetails: () -> Unit,
    val onRouteClick: () -> Unit,
    val onStopClick: () -> Unit,
    val onMapLoad: () -> Unit,
) : Function2<androidx.compose.runtime.i_2, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        val boxScope = androidx.compose.foundation.layout.BoxScope.a
        // When bits 0x3 of changed equal 2 and B() returns true, nothing below runs for this pass.
        if ((changed and 0x3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.V_2.c
            val heightState = sheetHeightState
            val floatState = heightState as ParcelableSnapshotMutableFloatState
            val height = floatState.h()
            val countState = itemCountState
            val bottomPadding: Float
            // The map is lifted above the bottom sheet only while the sheet has a height and content.
            if (height > 0.0f && (countState as ParcelableSnapshotMutableIntState).h() > 0) {
                val branchComposer = composer as androidx.compose.runtime.m_2
                branchComposer.V(-1102103225)
                // Both numbers go through pxToDp, so the int state is treated as a pixel size
                // rather than an item count. For example, if pxToDp maps a 600 px height to 200
                // and a count of 120 to 40, the bottom padding is 40 + 200 - 8 = 232. The 8 lets
                // the sheet overlap the map slightly.
                val sheetHeight = DesignComponents.pxToDp(branchComposer, floatState.h().toInt())
                bottomPadding = DesignComponents.pxToDp(branchComposer, (countState as ParcelableSnapshotMutableIntState).h()) + sheetHeight - 8
                branchComposer.p(false)
            } else {
                val branchComposer = composer as androidx.compose.runtime.m_2
                branchComposer.V(-1101778996)
                branchComposer.p(false)
                // A zero height or a zero count gives the map the full box with no bottom padding.
                // The minus 8 is applied only in the branch above.
                bottomPadding = 0f
            }
            // Only bottomPadding is non-zero among the four padding values. The padding goes on
            // the enclosing box's modifier, so every child in the box, not just the map, sits
            // above the sheet area.
            val mapModifier = androidx.compose.ui.draw.f_2.c(
                androidx.compose.foundation.layout.c_2.q(fillMaxSize, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
            )
            val topStart = androidx.compose.ui.b_2.a
            val boxMeasurePolicy = androidx.compose.foundation.layout.m_2.e(topStart, false)
            val impl = composer as androidx.compose.runtime.m_2
            val boxKeyHash = impl.P
            val boxLocals = impl.m()
            val boxModifier = androidx.compose.ui.a_2.d(composer, mapModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            impl.Z()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, boxMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.Y(setLocals, composer, boxLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // setCompositeKeyHash is called only on the O path or when K() differs from the hash
            // read before the node was started.
            if (impl.O || impl.K() != boxKeyHash) {
                NodeUpdates.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.Y(setModifier, composer, boxModifier)
            val ui = uiState
            val isRecording = ui.isRecording
            val placement = MapboxAnnotationPlacement.BOTTOM_START
            // The map gets a plain modifier, so it fills whatever space the padded box leaves. The
            // recording flag and camera are read from uiState on every pass, and onMapClick and
            // onMapTap are forwarded unchanged.
            MapBoxView.MapBox(
                androidx.compose.ui.draw.f_2.c(modifier), true, isRecording, onMapClick, false, null,
                onMapTap, ui.mapCamera, null, false, null, null, null, null, null, null, null, false, false, null, false,
                null, placement, null, composer, 54, 0, 0, 12582704,
            )
            val expanded: State<Any?> = expandedState
            // The controls show only while the expanded state is false. The cast requires that
            // state to hold a Boolean; any other value throws ClassCastException.
            val showControls = !(expanded.getValue() as Boolean)
            val camera = ui.mapCamera
            // With no camera, followingUser falls back to false.
            val followingUser = if (camera != null) camera.isFollowingUser else false
            val controlsModifier = androidx.compose.foundation.layout.c_2.m(
                boxScope.a(modifier, androidx.compose.ui.b_2.i),
                12f,
            )
            TripControls.TripControlsPanel(
                showControls, ui.isRecording, followingUser, onSheetExpand, onSheetCollapse, onConfirm,
                tripActions, onItemSelected, onBack, controlsModifier, composer, 0,
            )
            impl.V(-1439038570)
            impl.p(false)
            impl.p(true)
            // The arrow icon button calls onClick and sits in the top-start corner. Its size
            // values are 24 and 52. Its background and tint come from two fields of one
            // composition-local value, which is read twice.
            val arrowPainter = PainterLoader.load(R.drawable.ic_arrow_bottom, 0, composer)
            val colorSchemeLocal: C0_2<*> = androidx.compose.material3.s.a
            val backgroundColor = (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).o
            val iconColor = (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).n
            val arrowModifier = androidx.compose.foundation.layout.V_2.n(
                androidx.compose.foundation.layout.c_2.m(boxScope.a(modifier, topStart), 24f),
                52f,
            )
            val background = androidx.compose.ui.graphics.v_2(backgroundColor)
            val tint = androidx.compose.ui.graphics.v_2(iconColor)
            DesignComponents.ActionIconButton(arrowPainter, onClick, arrowModifier, true, background, tint, composer, 3072, 0)
            // The column fills the box and is aligned to b_2.h. Its two children are stacked in
            // order: the sheet first, then the footer.
            val columnModifier = boxScope.a(fillMaxSize, androidx.compose.ui.b_2.h)
            val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.i_2.c,
                androidx.compose.ui.b_2.m,
                composer,
                0,
            )
            val columnKeyHash = impl.P
            val columnLocals = impl.m()
            val columnNodeModifier = androidx.compose.ui.a_2.d(composer, columnModifier)
            impl.Z()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnMeasurePolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
            if (impl.O || impl.K() != columnKeyHash) {
                NodeUpdates.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composer, columnNodeModifier)
            // The 1.0f weight lets the sheet take the column's remaining height after the footer.
            val sheetModifier = androidx.compose.foundation.layout.ColumnScope.a(modifier, 1.0f)
            // The header gets only the UI state. The details content also receives the map stops,
            // onSheetCollapse and the selected and visible states.
            val headerContent = androidx.compose.runtime.internal.f_2.b(1961330963, TripSheetHeader(ui, 0), composer)
            val detailsContent = androidx.compose.runtime.internal.f_2.b(
                -123467534,
                DetailsMapContent(ui, mapStops, onSheetCollapse, selectedState, visibleState, 2),
                composer,
            )
            // Each of the three sheet callbacks is constructed only when K() returns the same
            // object as h_2.a; otherwise the object K() returned is used. The later casts to
            // Function1 depend on these reads staying in this order.
            var swipeCallback = impl.K()
            val empty = androidx.compose.runtime.h_2.a
            if (swipeCallback === empty) {
                swipeCallback = SharedCallbacks(19)
                impl.f0(swipeCallback)
            }
            var heightCallback = impl.K()
            if (heightCallback === empty) {
                // heightCallback wraps the same height state that bottomPadding reads, and
                // expandCallback wraps the expanded state that hides the controls.
                heightCallback = StateUpdateCallback(heightState, 3)
                impl.f0(heightCallback)
            }
            var expandCallback = impl.K()
            if (expandCallback === empty) {
                expandCallback = StateUpdateCallback(expanded, 4)
                impl.f0(expandCallback)
            }
            DesignComponents.ExpandableSheet(
                headerContent, detailsContent, swipeCallback as Function1<*, *>, sheetModifier,
                heightCallback as Function1<*, *>, expandCallback as Function1<*, *>, composer, 221622, 0,
            )
            val footerModifier = androidx.compose.foundation.layout.V_2.e(modifier, 1.0f)
            // sizeCallback wraps countState, the same state whose value feeds bottomPadding. It
            // goes through the same construct-if-empty check as the sheet callbacks.
            var sizeCallback = impl.K()
            if (sizeCallback === empty) {
                sizeCallback = StateUpdateCallback(countState, 5)
                impl.f0(sizeCallback)
            }
            val measuredFooterModifier = androidx.compose.ui.layout.p_2.n(footerModifier, sizeCallback as Function1<*, *>)
            // The footer content receives the details, route, stop and map-load callbacks. Its
            // modifier spans the full width and carries the size callback.
            J0_2.a(
                measuredFooterModifier, null, 0L, 0L, 0.0f, 0.0f, null,
                androidx.compose.runtime.internal.f_2.b(
                    -1435227103,
                    DetailsMapContent(ui, onOpenDetails, onRouteClick, onStopClick, onMapLoad, 3),
                    composer,
                ),
                composer, 12582918, 126,
            )
            impl.p(true)
        }
    }
}
