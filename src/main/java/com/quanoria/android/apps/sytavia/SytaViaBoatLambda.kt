/*
 * Compose content lambda whose drawing is chosen by lambdaKind: kind 0 draws a location-source
 * indicator with a tinted icon and a label, kind 1 draws one ski resort list entry with its
 * selection state and a divider, and any other kind lays out the activities screen inside scaffold
 * padding. Each branch first tests the changed flags and may end after calling O(); otherwise it
 * runs the same composer setup sequence and ends with p(true). The constructor values are untyped
 * and cast per kind, so callers must pass values that match the kind or a ClassCastException
 * follows.
 */
package com.quanoria.android.apps.sytavia

import activitiesui.ActivitiesUiState
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import colors.colorResource
import com.quanoria.android.apps.activities.ActivitiesContentLambda
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.quanoria.android.apps.skiresorts.SkiResortSelectLambda
import com.quanoria.android.apps.skiresorts.skiResortRow
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.telvilor.coreui.R
import outlines.setCompositeKeyHash
import painters.painterResource
import screens.screenContainer
import skiresortui.SkiResortItem

/**
 * Field roles by kind. For 0, modifierOrList is the modifier, sourceOrState the LocationSource,
 * statusOrCallback the TcpConnectionStatus, sizeOrCallback the ViewSize and contextOrHolder a
 * Context. For 1, they are the SkiResortItem list, the selected item or null, the selection
 * callback, the callback handed on to skiResortRow and the Y_2 state holder. For any other kind,
 * they are the modifier, the ActivitiesUiState, the action callback, the back callback and the t_2
 * navigation controller.
 */
class SytaViaBoatLambda(
    val modifierOrList: Any?,
    val sourceOrState: Any?,
    val statusOrCallback: Any?,
    val sizeOrCallback: Any?,
    val contextOrHolder: Any?,
    val lambdaKind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p2 is always the composer and p3 the changed flags; p1 is ignored by kind 0, is the item
     * index for kind 1 and is the inner padding otherwise. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 and 1 are matched explicitly; any other value, including negatives, falls to the
        // screen-content branch.
        when (lambdaKind) {
            0 -> {
                // Button content: icon and label of the current location source
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                // Skip test: with changed = 16, 16 and 0x11 is 16, so if B() also returns true
                // only O() runs. With changed = 17 the mask gives 17 and the content is built.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val horizontalAlignment = androidx.compose.ui.b_2.n
                    // The measure policy is built from i_2.g(4f) and the alignment b_2.n, with the
                    // constant 54 passed through unchanged.
                    val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.g(4f),
                        horizontalAlignment, composer, 54
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifierOrList as androidx.compose.ui.p_2)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // The setup from here up to the c_2.Y call with materialized is repeated in
                    // all three branches. First Z() runs, then l(nodeFactory) when O is true or
                    // i0() when it is false. The measure policy, local map and materialized
                    // modifier are then written through c_2.Y. The key hash write sits between the
                    // last two writes and runs only when O is true or K() no longer equals the
                    // hash read at the start.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val source = sourceOrState as LocationSource
                    // This when over source is used as an expression, so it must cover every
                    // LocationSource subtype. Adding a subtype stops compilation here and in the
                    // colour and label lookups until each of them gets a case.
                    val iconRes = when (source) {
                        is LocationSource.GPSSource -> R.drawable.ic_location_source_gps
                        is LocationSource.BluetoothSource -> R.drawable.ic_location_source_bluetooth
                        is LocationSource.TcpNmeaSource -> R.drawable.ic_wifi
                    }
                    val painter = painterResource(iconRes, 0, composer)
                    val tcpConnectionStatus = statusOrCallback as TcpConnectionStatus
                    // GPS and Bluetooth always use the success colour; only TCP varies with
                    // status. For example, Connecting gives mid, while both NotConnected and
                    // ConnectionError give error.
                    val colorRes = when (source) {
                        is LocationSource.GPSSource -> R.color.success
                        is LocationSource.BluetoothSource -> R.color.success
                        is LocationSource.TcpNmeaSource -> when (tcpConnectionStatus) {
                            is TcpConnectionStatus.Connected -> R.color.success
                            is TcpConnectionStatus.NotConnected -> R.color.error
                            is TcpConnectionStatus.Connecting -> R.color.mid
                            is TcpConnectionStatus.ConnectionError -> R.color.error
                        }
                    }
                    val color = colorResource(composer, colorRes)
                    // Tint with blend mode 5 (source-in)
                    val filter: ColorFilter
                    // On API 29 and above the filter comes from ColorFilter.a. Below that, the
                    // colour and mode go through F_2 and a platform PorterDuffColorFilter is
                    // built. Both paths feed the same n_2 tint.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = androidx.compose.ui.graphics.ColorFilter.a(color, 5)
                    } else {
                        val argb = androidx.compose.ui.graphics.F_2.J(color)
                        val mode = androidx.compose.ui.graphics.F_2.N(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    val tint = androidx.compose.ui.graphics.n_2(color, 5, filter)
                    val contentScale = androidx.compose.ui.layout.f_2.b
                    val emptyModifier = androidx.compose.ui.Modifier
                    val size = sizeOrCallback as ViewSize
                    // The icon dimension follows the view size: SMALL 14, MEDIUM 22, LARGE 30. It
                    // is converted to Float for V_2.n on the bare Modifier, so modifierOrList does
                    // not affect the icon itself.
                    val iconSize = when (size) {
                        ViewSize.SMALL -> 14
                        ViewSize.MEDIUM -> 22
                        ViewSize.LARGE -> 30
                    }
                    androidx.compose.foundation.d_2.c(
                        painter, null, androidx.compose.foundation.layout.V_2.n(emptyModifier, iconSize.toFloat()),
                        null, contentScale, 0.0f, tint, composer, 24624, 40
                    )
                    // These casts and the ones above run only on the built path; a skipped call
                    // never checks their types.
                    val context = contextOrHolder as Context
                    // GPS reads a string resource through the passed Context, Bluetooth shows the
                    // name returned by the source's device, and TCP sources always show the fixed
                    // text NMEA 0183.
                    val label = when (source) {
                        is LocationSource.GPSSource -> context.getString(R.string.gps)
                        is LocationSource.BluetoothSource -> source.device.name
                        is LocationSource.TcpNmeaSource -> "NMEA 0183"
                    }
                    // Each size branch reads f1_2.a through k between a V call with its own
                    // constant and a p(false) call. The branches differ only in whether field o, n
                    // or m of the d1_2 value is returned as the style.
                    val textStyle: androidx.compose.ui.text.K_2 = when (size) {
                        ViewSize.SMALL -> {
                            composerImpl.V(1902867660)
                            val typography: C0_2<*> = f1_2.a
                            val style = (composerImpl.k(typography) as d1_2).o
                            composerImpl.p(false)
                            style
                        }
                        ViewSize.MEDIUM -> {
                            composerImpl.V(1902870093)
                            val typography: C0_2<*> = f1_2.a
                            val style = (composerImpl.k(typography) as d1_2).n
                            composerImpl.p(false)
                            style
                        }
                        ViewSize.LARGE -> {
                            composerImpl.V(1902872428)
                            val typography: C0_2<*> = f1_2.a
                            val style = (composerImpl.k(typography) as d1_2).m
                            composerImpl.p(false)
                            style
                        }
                    }
                    // The label and the style chosen above are the only values here that vary; the
                    // other arguments are fixed.
                    R0.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle,
                        composer, 0, 3072, 57342
                    )
                    // p(true) is the last call on the built path in every branch and mirrors the
                    // Z() at its start.
                    composerImpl.p(true)
                }
                return Unit
            }
            1 -> {
                // List entry at the given index followed by a divider
                val index = p1 as Int
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                // When changed and 6 is 0, the index is tested with d, adding 4 if d returns true
                // or 2 if not. For example, changed = 16 with d false gives 18, and 18 and 0x13 is
                // 18, so B() decides whether to skip. With d true the value is 20, masked to 16,
                // and the entry is built.
                if (((if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.m_2).d(index)) 4 else 2)
                        else changed) and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val emptyModifier = androidx.compose.ui.Modifier
                    val verticalArrangement = androidx.compose.foundation.layout.i_2.c
                    val horizontalAlignment = androidx.compose.ui.b_2.m
                    var selected = false
                    val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                        verticalArrangement, horizontalAlignment, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, emptyModifier)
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
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val items = modifierOrList as List<*>
                    // items[index] throws for an index outside the list, and the cast throws if
                    // the element is not a SkiResortItem.
                    val item = items[index] as SkiResortItem
                    // selected stays false when the selection is null, so a null selection leaves
                    // every entry unselected.
                    val selection = sourceOrState as SkiResortItem?
                    if (selection != null) {
                        val selectedResort = selection.resort
                        val currentResort = (items[index] as SkiResortItem).resort
                        // Matching is by resort id only, so every item sharing the selected
                        // resort's id shows as selected.
                        if (selectedResort.id == currentResort.id) {
                            selected = true
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = statusOrCallback as (Any?) -> Any?
                    val callbackChanged = composerImpl.f(onSelect)
                    // The select callback is rebuilt only when f reports onSelect as changed or
                    // K() returns h_2.a. In that case a new SkiResortSelectLambda built from
                    // onSelect and the Y_2 state is passed to f0; otherwise the value K() returned
                    // is used as it is.
                    var remembered = composerImpl.K()
                    if (callbackChanged || remembered == androidx.compose.runtime.h_2.a) {
                        val state = contextOrHolder as androidx.compose.runtime.Y_2<Any?>
                        remembered = SkiResortSelectLambda(onSelect, state, 0)
                        composerImpl.f0(remembered)
                    }
                    // skiResortRow receives the item, its selected flag, the remembered select
                    // callback and sizeOrCallback as its second callback.
                    @Suppress("UNCHECKED_CAST")
                    skiResortRow(
                        item, selected, remembered as (Any?) -> Any?, sizeOrCallback as (Any?) -> Any?, null,
                        composer, 0
                    )
                    androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Screen content laid out inside the scaffold padding
                val innerPadding = p1 as androidx.compose.foundation.layout.J_2
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                // The same flag merge as in kind 1, except that the padding object is tested with
                // f instead of testing the index with d.
                if (((if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
                        else changed) and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    // The padding's d() value is passed as the second of the four values to c_2.q
                    // on modifierOrList. The whole innerPadding then goes to d0.a, and V_2.c is
                    // chained on with j.
                    val topPadding = innerPadding.d()
                    val modifier = androidx.compose.foundation.layout.d0.a(
                        androidx.compose.foundation.layout.c_2.q(
                            modifierOrList as androidx.compose.ui.p_2,
                            0.0f, topPadding, 0.0f, 0.0f, 13
                        ), innerPadding
                    ).j(androidx.compose.foundation.layout.V_2.c)
                    // This branch uses a measure policy from m_2.e(b_2.a, false) instead of the
                    // p_2.a policy used by the other two kinds.
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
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
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // The navigation controller, state and both callbacks are cast only after the
                    // setup; they reach the activities content solely through the lambda given to
                    // screenContainer.
                    val navController = contextOrHolder as androidx.navigation.compose.t_2
                    val uiState = sourceOrState as ActivitiesUiState
                    @Suppress("UNCHECKED_CAST")
                    val onAction = statusOrCallback as (Any?) -> Any?
                    @Suppress("UNCHECKED_CAST")
                    val onBack = sizeOrCallback as () -> Any?
                    screenContainer(
                        6, composer,
                        androidx.compose.runtime.internal.f_2.b(
                            664887158,
                            ActivitiesContentLambda(uiState, onAction, onBack, navController, 8), composer
                        ), null
                    )
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
