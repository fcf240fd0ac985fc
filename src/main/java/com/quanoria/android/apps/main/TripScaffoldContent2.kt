/*
 * Lays out a screen body from the padding passed in as p1. It builds one box whose modifier chains
 * c_2.q, fed with innerPadding.d(), into d0.a with the padding and then V_2.c, and inside it
 * ViewHost.contentBox hosts a TripDashboardContent. The class only carries values: every
 * constructor field except modifier is handed straight to TripDashboardContent, and nothing is
 * kept between calls.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.e0
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import app.dispatch.StringUtils
import app.compose.lambda.ViewHost
import trip.MapLayerConfig
import ui.summary.AverageAltitudeUI
import ui.summary.CurrentParkResortUI
import ui.summary.SpeedUI

class TripScaffoldContent2(
    @JvmField val modifier: androidx.compose.ui.p_2,
    @JvmField val displayType: TripUIDisplayType,
    @JvmField val isSelected: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val uiState: AverageAltitudeUI,
    @JvmField val tripInfo: SpeedUI,
    @JvmField val details: CurrentParkResortUI,
    @JvmField val isActive: Boolean,
    @JvmField val mapState: MapLayerConfig,
    @JvmField val locationProvider: PermissionsHandler,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val cameraState: RouteNavigationCallback,
    @JvmField val onPathSelected: (Any?) -> Unit,
    @JvmField val onStart: () -> Unit,
    @JvmField val onStop: () -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onClear: () -> Unit,
    @JvmField val onPick: (Any?) -> Unit,
    @JvmField val onPathChanged: (Any?) -> Unit,
    @JvmField val pathState: Y_2<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as J_2
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = p3 as Int
        // When both bits of 6 are clear in changed, dirty gains 4 if f(innerPadding) is true and 2
        // otherwise. If either bit is already set, changed is used as is.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs dirty masked with 0x13 to equal 18. For example, changed = 16 with f
        // false gives dirty 18, which reaches B(); with f true dirty is 20, masking to 16, so it
        // emits.
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val topPadding = innerPadding.d()
            val boxModifier: androidx.compose.ui.p_2 = d0.a(
                androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                innerPadding
            ).j(V_2.c)
            val boxPolicy: androidx.compose.ui.layout.F_2 =
                androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
            val composerImpl = composer as androidx.compose.runtime.m_2
            // The hash captured before Z() is compared with K() below, and applyCompositeKeyHash
            // runs only when they differ or O is set.
            val boxKeyHash = composerImpl.P
            val boxLocals: e0 = composerImpl.m()
            val boxMaterialized = androidx.compose.ui.a_2.d(composer, boxModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, boxLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                StringUtils.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, boxMaterialized)
            ViewHost.contentBox(
                6, composer,
                androidx.compose.runtime.internal.f_2.b(
                    -575207570,
                    TripDashboardContent(
                        displayType, isSelected, isEnabled, isLoading, uiState, tripInfo, details, isActive,
                        mapState, locationProvider, onDismiss, onConfirm, cameraState, onPathSelected, onStart,
                        onStop, onBack, onRetry, onClear, onPick, onPathChanged, pathState
                    ),
                    composer
                ),
                null
            )
            // This single p(true) matches the one Z() that opened the box.
            composerImpl.p(true)
        }
        return Unit
    }
}
