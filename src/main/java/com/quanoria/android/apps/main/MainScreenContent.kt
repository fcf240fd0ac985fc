/*
 * Composes the main screen body. Unless the composer lets it skip, it opens one layout node with a
 * fill modifier and places the main content through showMainContent inside it, followed by an
 * ActivityTypeSelectSheet. Most constructor values go straight to showMainContent, while
 * onTripSelected and tripStarted feed only the sheet. The sheet's dismiss action is built once and
 * kept in the composer's slot, so later passes hand the sheet the same instance.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Y_2
import trip.MapLayerConfig
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.uitrip.ActivityTypeSelectSheet
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.corelocation.PermissionsHandler
import ui.summary.AverageAltitudeUI
import ui.summary.CurrentParkResortUI
import ui.summary.SpeedUI

class MainScreenContent(
    val displayType: TripUIDisplayType,
    val tripActive: Boolean,
    val editable: Boolean,
    val expanded: Boolean,
    val tripInfo: SpeedUI,
    val tripUiState: AverageAltitudeUI,
    val tripDetails: CurrentParkResortUI,
    val webcamOn: Boolean,
    val statusMode: PermissionsHandler,
    val locationState: MapLayerConfig,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val cameraState: RouteNavigationCallback,
    val onSelect: (Any?) -> Unit,
    val onBack: () -> Unit,
    val onSettings: () -> Unit,
    val onAction: () -> Unit,
    val onShare: () -> Unit,
    val onDismiss: () -> Unit,
    val onItemClick: (Any?) -> Unit,
    val onTripSelected: (Any?) -> Unit,
    val tripStarted: Y_2<Boolean>
) : Function2<Any?, Any?, Any?> {

    /**
     * changed arrives as an Int. With changed = 6 the test gives 6 and 3 = 2, so the skip check
     * runs; changed = 1 gives 1 and the body always composes.
     */
    override fun invoke(composerObj: Any?, changed: Any?): Any? {
        val composer = composerObj as androidx.compose.runtime.i_2

        // Skip when nothing changed and the composer allows skipping.
        if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            // The node setup below keeps a fixed order: start, create or reuse the node, then
            // write the measure policy, the local map, the key hash and the modifier. Children are
            // emitted only after the modifier is written.
            val fillModifier: FillElement = V_2.c
            val measurePolicy = androidx.compose.foundation.layout.m_2.e(
                androidx.compose.ui.b_2.a,
                false
            )
            val composerImpl = composer as androidx.compose.runtime.m_2
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.d(composer, fillModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // The key hash is written on the creation path or when the slot value differs from it,
            // and is left alone otherwise.
            if (composerImpl.O || composerImpl.K() != keyHash) {
                D.c_2.y(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)

            // The trailing null and three zeros fill the remaining parameters of showMainContent;
            // tripStarted and onTripSelected are not passed here.
            showMainContent(
                displayType,
                tripActive,
                editable,
                expanded,
                tripInfo,
                tripUiState,
                tripDetails,
                webcamOn,
                statusMode,
                locationState,
                onStart,
                onStop,
                cameraState,
                onSelect,
                onBack,
                onSettings,
                onAction,
                onShare,
                onDismiss,
                onItemClick,
                null,
                composer,
                0,
                0,
                0
            )
            // tripStarted is read on every composition, so a change to it shows or hides the sheet
            // on the next pass.
            val showSelector = tripStarted.value
            val options = TripSummaryLayouts.emptyItems
            // The action is created only when the slot read returns the marker h_2.a.
            // BooleanSetterAction(0, tripStarted) is then built and stored with f0, and later
            // passes reuse the stored one with the tripStarted it captured.
            var onDismissSelector = composerImpl.K()
            if (onDismissSelector == androidx.compose.runtime.h_2.a) {
                onDismissSelector = BooleanSetterAction(0, tripStarted)
                composerImpl.f0(onDismissSelector)
            }
            ActivityTypeSelectSheet(
                showSelector,
                options,
                onTripSelected,
                onDismissSelector as () -> Unit,
                composer,
                3072
            )
            composerImpl.p(true)
        }
        return Unit
    }
}
