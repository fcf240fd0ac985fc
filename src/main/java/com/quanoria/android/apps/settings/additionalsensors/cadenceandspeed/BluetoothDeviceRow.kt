/*
 * Draws one tappable entry for a BluetoothDevice. The entry is a full-width padded row whose click
 * calls onClick with that device. Inside it are a column showing the device name and the address
 * in parentheses, followed by a second row holding ChartIcons.icon, tinted with a color read
 * through s.a. All drawing happens in invoke, which builds three nested node blocks with the same
 * steps each time: Z(), then create or reuse the node, then set policy, locals, hash and modifier,
 * then the children, then a closing p(true).
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.bluetooth.BluetoothDevice
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.s
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.p_2

import icons.ChartIcons
import outline.ComposeOutlines
import androidx.compose.ui.graphics.ColorFilter

/**
 * Implements Function2 so an instance can be passed on wherever a two-argument lambda of these
 * types is expected; the modifier, callback and device are fixed at construction and read on every
 * invoke.
 */
class BluetoothDeviceRow(
    val modifier: p_2,
    val onClick: (device: BluetoothDevice) -> Unit,
    val device: BluetoothDevice,
) : Function2<i_2?, Int?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: i_2?,
        p2: Int?,
    ) {
        val composer = p1 as i_2
        // When the low two bits of p2 equal 2 and B() reports true, only O() runs and nothing
        // below is emitted; p2 must be non-null or the !! throws.
        if ((p2!! and 0x3) == 2 && (composer as m_2).B()) {
            (composer as m_2).O()
        } else {
            val fillWidth = V_2.e(modifier, 1.0f)
            val spacing = 16f
            // Two nested c_2.o calls stack on the full-width modifier, the inner one taking
            // spacing (16) and the outer one taking 24.
            val paddedModifier =
                androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.o(fillWidth, spacing, 0.0f, 2),
                    0.0f,
                    24f,
                    1,
                )
            val composerImpl = composer as m_2
            // Uses `or` rather than `||`, so both f(onClick) and h(device) run on every pass even
            // when the first already returns true.
            val changed = composerImpl.f(onClick) or composerImpl.h(device)
            var clickAction = composerImpl.K()
            // A new lambda is made and stored with f0 only when either check reports a change or
            // the slot read by K() still holds h_2.a; otherwise the stored lambda is reused.
            if (changed || clickAction == androidx.compose.runtime.h_2.a) {
                // Captures the current device, so a click always reports the device this row was
                // last built with.
                clickAction = { onClick(device) }
                composerImpl.f0(clickAction)
            }
            val clickableModifier =
                androidx.compose.foundation.d_2.k(paddedModifier, false, null, clickAction as () -> Unit, 7)
            val rowArrangement = androidx.compose.foundation.layout.i_2.g(spacing)
            val verticalAlignment = androidx.compose.ui.b_2.k
            val rowPolicy = Q_2.a(rowArrangement, verticalAlignment, composerImpl, 54)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.d(composerImpl, clickableModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            // While O is true a node is created from nodeConstructor; otherwise i0() is called
            // instead of creating one.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, rowPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.Y(setLocals, composerImpl, rowLocals)
            val setHash = androidx.compose.ui.node.g_2.i
            // The hash is written only when O is true or the value read by K() differs from
            // rowHash.
            if (composerImpl.O || composerImpl.K() != rowHash) {
                ComposeOutlines.setCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.Y(setModifier, composerImpl, rowModifier)
            // Kept for the icon row below, which builds its modifier from this scope.
            val rowScope = U_2.a

            // name and address column
            val horizontalAlignment = androidx.compose.ui.b_2.m
            val modifierCompanion = androidx.compose.ui.Modifier
            val columnPolicy =
                androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.c,
                    horizontalAlignment,
                    composerImpl,
                    48,
                )
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.d(composerImpl, modifierCompanion)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composerImpl, columnPolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composerImpl, columnLocals)
            if (composerImpl.O || composerImpl.K() != columnHash) {
                ComposeOutlines.setCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composerImpl, columnModifier)
            // Starts at "-" so the text is never empty, even if reading the name throws (on newer
            // Android versions reading it can need a Bluetooth permission).
            var name = "-"
            try {
                // A null name also becomes "-".
                name = if (device.name == null) "-" else device.name
            } catch (e: Exception) {
                // keeps "-" when the name can't be read
            }
            val nameStyle = (composerImpl.k(f1_2.a) as d1_2).h
            R0.b(
                name, V_2.e(modifierCompanion, 1.0f), 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 48, 0, 65020,
            )
            // Same fallback as the name: if reading the address throws, "-" is shown.
            var address = "-"
            try {
                address = device.address
            } catch (e: Exception) {
                // keeps "-" when the address can't be read
            }
            // For example, "00:11:22:33:44:55" becomes "(00:11:22:33:44:55)", and a failed read
            // becomes "(-)".
            val addressText = "($address)"
            val addressStyle = (composerImpl.k(f1_2.a) as d1_2).k
            R0.b(
                addressText, V_2.e(modifierCompanion, 1.0f), 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, addressStyle, composerImpl, 48, 0, 65020,
            )
            // Closes the column before the icon row opens, so the icon row becomes a sibling of
            // the column inside the outer row rather than a child of it.
            composerImpl.p(true)

            // weighted row holding the icon
            val iconArrangement = androidx.compose.foundation.layout.i_2.b
            // Built from rowScope with 1.0f and true, which ties this block to the outer row whose
            // scope came from U_2.a.
            val weightedModifier = rowScope.b(modifierCompanion, 1.0f, true)
            val iconRowPolicy = Q_2.a(iconArrangement, verticalAlignment, composerImpl, 54)
            val iconRowHash = composerImpl.P
            val iconRowLocals = composerImpl.m()
            val iconRowModifier = androidx.compose.ui.a_2.d(composerImpl, weightedModifier)
            val iconRowConstructor = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(iconRowConstructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, iconRowPolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, iconRowLocals)
            val setIconRowHash = androidx.compose.ui.node.g_2.i
            if (composerImpl.O || composerImpl.K() != iconRowHash) {
                ComposeOutlines.setCompositeKeyHash(iconRowHash, composerImpl, iconRowHash, setIconRowHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, iconRowModifier)
            val icon = ChartIcons.icon
            val contentScale = androidx.compose.ui.layout.f_2.b
            // Reuses the same 16 that set the outer padding and the row spacing.
            val iconModifier = V_2.n(modifierCompanion, spacing)
            val tint = (composerImpl.k(s.a) as androidx.compose.material3.q_2).o
            androidx.compose.foundation.d_2.d(
                icon,
                iconModifier,
                contentScale,
                androidx.compose.ui.graphics.n_2(
                    tint,
                    5,
                    if (Build.VERSION.SDK_INT >= 29) ColorFilter.a(tint, 5) else PorterDuffColorFilter(F_2.J(tint), F_2.N(5)),
                ),
                composerImpl,
                25008,
                40,
            )
            // Closes the icon row and then the outer row, in the reverse of the order they were
            // opened.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }
}
