/*
 * Builds the row for one of three data source options: the option's label, then the selection
 * icon. It drives the untyped composer passed in. invoke picks a branch by variant, and the three
 * branches run the same sequence of composer calls. They differ only in the label string, the
 * DataSource compared with the source property and the integer keys given to V. Each branch may
 * skip all work after checking the changed flags; otherwise it sets up the row, emits the text,
 * picks the tint and draws the icon, in that order.
 */
package com.quanoria.android.barometer.datasource

import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.e0
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.K_2

import com.telvilor.coreui.R as AppResources
import com.quanoria.android.apps.webcam.coredesignsystem.R
import colors.MathUtils
import icons.ChartIcons
import strings.StringResources
import app.dispatch.StringUtils

// Content of a data source option button: the option's label followed by an icon
// tinted with the success color when the option is the current source.
// The variant picks the option: 0 Bluetooth, 1 TCP NMEA, otherwise GPS.
class DataSourceButtonContent(
    val source: DataSource,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * All three arguments are cast on every call, so a wrong receiver, composer or changed type
     * throws ClassCastException before anything is composed. composerImpl and rowComposer are the
     * same composer object cast twice, so calls through either act on one composer. The result is
     * always Unit; the Any return type carries no value.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any {
        when (variant) {
            0 -> {
            val scope = receiver as T_2
            val composer = composerValue as androidx.compose.runtime.i_2
            val changed = changedValue as Int
            val composerImpl = composer as androidx.compose.runtime.m_2
            // Only the bits 0x11 of changed are tested, and skipping needs them to equal exactly
            // 16 and B() to return true. With changed = 16, 16 and 0x11 gives 16, so B() decides;
            // with changed = 17 the masked value is 17, and with 0 it is 0, so both always compose
            // the row.
            if ((changed and 0x11) == 16 && composerImpl.B()) {
                composerImpl.O()
            } else {
                val modifier = androidx.compose.ui.Modifier
                val fillModifier = V_2.e(modifier, 1.0f)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val measurePolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.a, verticalAlignment, composer, 48)
                val rowComposer = composer as androidx.compose.runtime.m_2
                // The hash is read from P before any of the node calls below, and the later test
                // compares K() against this earlier value.
                val compositeKeyHash = rowComposer.P
                val localMap: e0 = rowComposer.m()
                val materialized = androidx.compose.ui.a_2.d(composer, fillModifier)
                val factory = androidx.compose.ui.node.g_2.b
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.l(factory)
                } else {
                    rowComposer.i0()
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer,
                    measurePolicy
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer,
                    localMap
                )
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                // updateCompositeKeyHash runs when O is true or K() no longer equals the hash read
                // earlier; when neither holds, it is not called.
                if (rowComposer.O || rowComposer.K() != compositeKeyHash) {
                    StringUtils.updateCompositeKeyHash(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val rowScope = U_2.a
                // The string resource is the first of the three points where the branches differ;
                // the others are the DataSource compared for the tint and the keys passed to V.
                // Any change to the shared layout must be made in all three branches alike.
                val label = StringResources.getString(composer, AppResources.string.bluetooth_device)
                val localTypography: C0_2<*> = f1_2.a
                val textStyle: K_2 =
                    (composerImpl.k(localTypography) as d1_2).j
                // The label's modifier comes from rowScope.b with 1.0f and true, the same pair
                // DataSourceButton passes to weight for its Text. The trailing integer arguments
                // are identical in every branch.
                R0.b(
                    label,
                    rowScope.b(modifier, 1.0f, true),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    65020
                )
                val icon: androidx.compose.ui.graphics.vector.f_2 = ChartIcons.selectionIcon
                val contentScale: ContentScale = androidx.compose.ui.layout.f_2.b
                val iconModifier = V_2.n(modifier, 24f)
                // This local named source shadows the constructor property, which is why the test
                // below reads this.source. Without the this., BLUETOOTH would be compared with
                // itself and the success tint would always be taken.
                val source = DataSource.BLUETOOTH
                val tint: Long
                // Example: with source = NMEA, variant 1 takes the success colour from
                // MathUtils.getColor. Variant 0 and the GPS branch get the colour built from v_2.e
                // with 0.5f.
                if (this.source == source) {
                    // Each branch calls V once with its own key and p(false) once. getColor takes
                    // the composer and runs between those two calls, while the fallback, which
                    // takes no composer, is built after p(false).
                    rowComposer.V(124173200)
                    tint = MathUtils.getColor(composer, R.color.success)
                    rowComposer.p(false)
                } else {
                    rowComposer.V(124176402)
                    rowComposer.p(false)
                    tint = androidx.compose.ui.graphics.v_2.b(
                        0.5f,
                        androidx.compose.ui.graphics.v_2.e
                    )
                }
                // The filter is chosen by SDK level. From API 29 it comes from ColorFilter.a with
                // the tint; below that, an android.graphics.PorterDuffColorFilter is built from
                // F_2.J(tint) and F_2.N(5). Both paths use the same tint.
                val colorFilter =
                    if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.ColorFilter.a(
                        tint,
                        5
                    ) else PorterDuffColorFilter(
                        F_2.J(
                            tint
                        ), F_2.N(5)
                    )
                // The icon call receives the 24f iconModifier, the ContentScale from f_2.b and n_2
                // built from the same tint and the filter just chosen.
                androidx.compose.foundation.d_2.d(
                    icon, iconModifier, contentScale,
                    androidx.compose.ui.graphics.n_2(tint, 5, colorFilter),
                    composer, 25008, 40
                )
                rowComposer.p(true)
            }
            // Unit is returned both when the row was skipped and when it was composed.
            return Unit
            }
        // Variant 1 repeats the variant 0 sequence step for step. It uses tcp_nmea as the label,
        // NMEA as the compared source and its own pair of keys for V.
        1 -> {
            val scope = receiver as T_2
            val composer = composerValue as androidx.compose.runtime.i_2
            val changed = changedValue as Int
            val composerImpl = composer as androidx.compose.runtime.m_2
            if ((changed and 0x11) == 16 && composerImpl.B()) {
                composerImpl.O()
            } else {
                val modifier = androidx.compose.ui.Modifier
                val fillModifier = V_2.e(modifier, 1.0f)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val measurePolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.a, verticalAlignment, composer, 48)
                val rowComposer = composer as androidx.compose.runtime.m_2
                val compositeKeyHash = rowComposer.P
                val localMap: e0 = rowComposer.m()
                val materialized = androidx.compose.ui.a_2.d(composer, fillModifier)
                val factory = androidx.compose.ui.node.g_2.b
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.l(factory)
                } else {
                    rowComposer.i0()
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer,
                    measurePolicy
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer,
                    localMap
                )
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (rowComposer.O || rowComposer.K() != compositeKeyHash) {
                    StringUtils.updateCompositeKeyHash(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val rowScope = U_2.a
                val label = StringResources.getString(composer, AppResources.string.tcp_nmea)
                val localTypography: C0_2<*> = f1_2.a
                val textStyle: K_2 =
                    (composerImpl.k(localTypography) as d1_2).j
                R0.b(
                    label,
                    rowScope.b(modifier, 1.0f, true),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    65020
                )
                val icon: androidx.compose.ui.graphics.vector.f_2 = ChartIcons.selectionIcon
                val contentScale: ContentScale = androidx.compose.ui.layout.f_2.b
                val iconModifier = V_2.n(modifier, 24f)
                // As in the Bluetooth branch, this local shadows the property, so the check below
                // must keep this.source.
                val source = DataSource.NMEA
                val tint: Long
                if (this.source == source) {
                    // These keys differ from those of the other two branches, and this branch
                    // still makes exactly one V call and one p(false) call either way.
                    rowComposer.V(69339111)
                    tint = MathUtils.getColor(composer, R.color.success)
                    rowComposer.p(false)
                } else {
                    rowComposer.V(69342313)
                    rowComposer.p(false)
                    tint = androidx.compose.ui.graphics.v_2.b(
                        0.5f,
                        androidx.compose.ui.graphics.v_2.e
                    )
                }
                // The tint chosen for NMEA reaches both filter paths, so at any SDK level the icon
                // colour depends only on whether this.source is NMEA.
                val colorFilter =
                    if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.ColorFilter.a(
                        tint,
                        5
                    ) else PorterDuffColorFilter(
                        F_2.J(
                            tint
                        ), F_2.N(5)
                    )
                androidx.compose.foundation.d_2.d(
                    icon, iconModifier, contentScale,
                    androidx.compose.ui.graphics.n_2(tint, 5, colorFilter),
                    composer, 25008, 40
                )
                rowComposer.p(true)
            }
            return Unit
            }
        else -> {
            // Every variant other than 0 and 1, such as 2 or -1, lands here and draws the GPS
            // option rather than throwing.
            val scope = receiver as T_2
            val composer = composerValue as androidx.compose.runtime.i_2
            val changed = changedValue as Int
            val composerImpl = composer as androidx.compose.runtime.m_2
            if ((changed and 0x11) == 16 && composerImpl.B()) {
                composerImpl.O()
            } else {
                val modifier = androidx.compose.ui.Modifier
                val fillModifier = V_2.e(modifier, 1.0f)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val measurePolicy: S_2 = Q_2.a(androidx.compose.foundation.layout.i_2.a, verticalAlignment, composer, 48)
                val rowComposer = composer as androidx.compose.runtime.m_2
                val compositeKeyHash = rowComposer.P
                val localMap: e0 = rowComposer.m()
                val materialized = androidx.compose.ui.a_2.d(composer, fillModifier)
                val factory = androidx.compose.ui.node.g_2.b
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.l(factory)
                } else {
                    rowComposer.i0()
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer,
                    measurePolicy
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer,
                    localMap
                )
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (rowComposer.O || rowComposer.K() != compositeKeyHash) {
                    StringUtils.updateCompositeKeyHash(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val rowScope = U_2.a
                // DataSourceOptions shows the GPS option only when enabled, but this class has no
                // such check and composes it whenever the variant selects this branch.
                val label = StringResources.getString(composer, AppResources.string.gps)
                val localTypography: C0_2<*> = f1_2.a
                val textStyle: K_2 =
                    (composerImpl.k(localTypography) as d1_2).j
                R0.b(
                    label,
                    rowScope.b(modifier, 1.0f, true),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    65020
                )
                val icon: androidx.compose.ui.graphics.vector.f_2 = ChartIcons.selectionIcon
                val contentScale: ContentScale = androidx.compose.ui.layout.f_2.b
                val iconModifier = V_2.n(modifier, 24f)
                // DataSourceCallback applies GPS at once through
                // setSource(LocationSource.GPSSource), and LocationSourceMapper turns GPSSource
                // into DataSource.GPS, the value compared here.
                val source = DataSource.GPS
                val tint: Long
                if (this.source == source) {
                    rowComposer.V(-1455407797)
                    tint = MathUtils.getColor(composer, R.color.success)
                    rowComposer.p(false)
                } else {
                    rowComposer.V(-1455404595)
                    rowComposer.p(false)
                    tint = androidx.compose.ui.graphics.v_2.b(
                        0.5f,
                        androidx.compose.ui.graphics.v_2.e
                    )
                }
                val colorFilter =
                    if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.ColorFilter.a(
                        tint,
                        5
                    ) else PorterDuffColorFilter(
                        F_2.J(
                            tint
                        ), F_2.N(5)
                    )
                androidx.compose.foundation.d_2.d(
                    icon, iconModifier, contentScale,
                    androidx.compose.ui.graphics.n_2(tint, 5, colorFilter),
                    composer, 25008, 40
                )
                rowComposer.p(true)
            }
            return Unit
            }
        }
    }
}
