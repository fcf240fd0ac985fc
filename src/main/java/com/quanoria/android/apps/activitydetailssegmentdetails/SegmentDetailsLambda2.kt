/*
 * Holds one Compose content callback whose invoke renders one of three bodies, chosen by the kind
 * fixed at construction. Kind 0 lays out a padded column with the segment chart and a four-entry
 * mode selector. Kind 1 builds a box from the captured modifier and the inner padding and puts a
 * surface holding an ActivitiesContentLambda inside it. Any other kind, which the four-argument
 * constructor sets to 2, passes a colour-scheme container colour and an ActivitiesContentLambda to
 * J0_2.a. The shared fields hold different types per kind and are cast back in each branch, so
 * arguments that do not match the kind fail with ClassCastException.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.J0_2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.s
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.e0
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.m_2
import androidx.compose.ui.p_2

import callbacks.ActionCallback
import callbacks.BiValueCallback
import callbacks.ContentCallback
import callbacks.ValueCallback
import chart.ChartData
import com.quanoria.android.apps.activities.ActivitiesContentLambda
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceSpeedState
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.uichart.Charts
import com.quanoria.android.apps.webcam.coredesignsystem.component.Components
import com.telvilor.coreui.R as AppResources
import display.DisplaySettings
import lang.FunctionBase
import menu.MenuModel
import nodes.NodeUtils
import resources.Strings
import segment.SegmentDetailsData
import selection.SelectionLambda
import surfaces.Surfaces
import util.Lists

import java.util.ArrayList
import androidx.compose.ui.Modifier

/**
 * Receives its three invoke arguments as Any?, so each branch casts them to the scope, composer
 * and flag types it expects.
 */
class SegmentDetailsLambda2 : ContentCallback {
    /**
     * Picks the branch in invoke: 0 for the chart column, 1 for the padded box, and every other
     * value for the J0_2.a branch.
     */
    @JvmField
    val kind: Int

    // Captured fields; meaning depends on [kind] (see each case below).
    @JvmField
    val data: Any?
    @JvmField
    val display: Any?
    @JvmField
    val onSelect: ValueCallback?
    @JvmField
    val callback: Any?

    constructor(data: Any?, display: Any?, onSelect: ValueCallback?, callback: FunctionBase?, kind: Int) {
        // General constructor for kinds 0 and 1; the FunctionBase argument is stored untyped in
        // callback and cast to ValueCallback or ActionCallback later.
        this.kind = kind
        this.data = data
        this.display = display
        this.onSelect = onSelect
        this.callback = callback
    }

    /**
     * List constructor: it always sets kind 2 and stores the DrawerState in callback, where the
     * else branch expects it.
     */
    constructor(items: ArrayList<*>?, menu: MenuModel?, drawerState: DrawerState?, onSelect: ValueCallback?) {
        this.kind = 2
        this.data = items
        this.display = menu
        this.callback = drawerState
        this.onSelect = onSelect
    }

    /**
     * Always returns kotlin.Unit; the composition happens through the composer passed as p2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.i_2
                p3 as Int
                val companion = Modifier
                // The 16f padding and the 12f spacing below are the same values
                // SegmentChartSection uses with dp.
                val paddedModifier: p_2 = androidx.compose.foundation.layout.c_2.m(companion, 16f)
                val columnMeasurePolicy: q_2 = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.g(12f),
                    androidx.compose.ui.b_2.m, composer, 6
                )
                val composerImpl = composer as androidx.compose.runtime.m_2
                val keyHash = composerImpl.P
                val localMap: e0 = composerImpl.m()
                val materializedModifier: p_2 = androidx.compose.ui.a_2.d(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // Emit the column layout node.
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnMeasurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                // The key hash read from P before the node is started goes to NodeUtils.setKeyHash
                // when O is set or when K() returns a different value.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeUtils.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                val details = data as SegmentDetailsData
                val chartData: ChartData = details.chartData
                // The 164f height matches the height(164.dp) that SegmentChartSection gives
                // TrackerChart.
                val chartModifier: p_2 = V_2.g(companion, 164f)
                val distanceUnit: Unit = details.distanceUnit
                val elevationUnit: Unit = details.elevationUnit
                val speedUnit: Unit = details.speedUnit
                val onSelectedTripPointId = onSelect
                // onSelect is passed unchanged to the chart, and the two nulls fill the slots that
                // TrackerChart receives as additional units; the trailing integers are passed
                // through as given.
                Charts.chart(
                    chartData, display as DisplaySettings, distanceUnit, elevationUnit, speedUnit, null, null,
                    chartModifier, onSelectedTripPointId, composer, 14352392, 0
                )
                // The order of these four labels sets the index the selector reports, so it has to
                // follow the order of the chart modes that index is mapped to.
                val modes = Lists.of(
                    arrayOf(
                        Strings.get(composer, AppResources.string.chart_data_elevation_distance),
                        Strings.get(composer, AppResources.string.chart_data_elevation_time),
                        Strings.get(composer, AppResources.string.chart_data_speed_distance),
                        Strings.get(composer, AppResources.string.chart_data_speed_time)
                    )
                )
                val onChartModeSelected = callback as ValueCallback
                val changed = composerImpl.f(onChartModeSelected)
                // The value from K() is reused unless f reported a change for the callback or K()
                // returned the sentinel h_2.a; only then is a new SelectionLambda of kind 3 built
                // and handed to f0.
                var onModeSelected = composerImpl.K()
                if (changed || onModeSelected == androidx.compose.runtime.h_2.a) {
                    onModeSelected = SelectionLambda(onChartModeSelected, 3)
                    composerImpl.f0(onModeSelected)
                }
                // The selector gets the label list with 0 as its starting index.
                Components.selector(modes, 0, false, 0.0f, 0, onModeSelected as ValueCallback, null, composer, 0)
                // Called after the chart and selector, pairing with the Z() call that opened the
                // column node.
                composerImpl.p(true)
            }
            1 -> {
                val innerPadding = p1 as J_2
                val composer = p2 as androidx.compose.runtime.i_2
                val changedFlags = p3 as Int
                val composerImpl = composer as androidx.compose.runtime.m_2
                // When bits 1 and 2 of the flags are clear, 4 or 2 is ORed in, depending on
                // f(innerPadding); for example, flags 0 with f false give 2.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composerImpl.f(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                // Only the value 18 in the bits of 0x13 allows the skip path: flags 16 with f
                // false give dirty 18, and O() runs when B() is true; dirty 2 or 20 always
                // composes.
                if ((dirty and 0x13) == 18 && composerImpl.B()) {
                    composerImpl.O()
                } else {
                    val topPadding = innerPadding.d()
                    val modifier = data as p_2
                    // The padded copy of the captured modifier is combined with innerPadding
                    // through d0.a, then j(V_2.c) is appended.
                    val contentModifier: p_2 = d0.a(
                        androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        innerPadding
                    ).j(V_2.c)
                    val boxMeasurePolicy: F_2 =
                        androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val keyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materializedModifier: p_2 = androidx.compose.ui.a_2.d(composer, contentModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Emit the box layout node.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxMeasurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        NodeUtils.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                    val onSelectCallback = onSelect
                    val onAction = callback as ActionCallback
                    val sensorState = display as CadenceSpeedState
                    // The surface content is an ActivitiesContentLambda of kind 2 built from the
                    // same modifier, sensor state, select callback and action that this branch
                    // captured.
                    Surfaces.surface(
                        6, composer,
                        androidx.compose.runtime.internal.f_2.b(
                            1382021757,
                            ActivitiesContentLambda(modifier, sensorState, onSelectCallback, onAction, 2), composer
                        ), null
                    )
                    composerImpl.p(true)
                }
            }
            else -> {
                p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.i_2
                val changedFlags = p3 as Int
                val composerImpl = composer as androidx.compose.runtime.m_2
                // Only 16 in the bits of 0x11 allows the skip: flags 16 skip when B() is true,
                // while 17 or 0 always compose.
                if ((changedFlags and 0x11) == 16 && composerImpl.B()) {
                    composerImpl.O()
                } else {
                    val localColorScheme: C0_2<*> = s.a
                    // The container colour is field n of the colour scheme read through k(s.a), so
                    // it follows the current theme.
                    val containerColor = (composerImpl.k(localColorScheme) as androidx.compose.material3.q_2).n
                    val menu = display as MenuModel
                    val drawerState = callback as DrawerState
                    val onSelectCallback = onSelect
                    val items = data as ArrayList<*>
                    // The content is an ActivitiesContentLambda of kind 3 over the captured items,
                    // menu, drawer state and select callback.
                    J0_2.a(
                        null, null, containerColor, 0L, 0.0f, 0.0f, null,
                        androidx.compose.runtime.internal.f_2.b(
                            778626078,
                            ActivitiesContentLambda(items, menu, drawerState, onSelectCallback, 3), composer
                        ), composer, 12582912, 123
                    )
                }
            }
        }
        // Qualified because the imported tracker Unit shadows Kotlin's Unit in this file.
        return kotlin.Unit
    }
}
