/*
 * Renders one lazy-list row. The generic invoke unboxes the index and flags and forwards them to
 * invokeItem, which casts the item at that index to BluetoothDevice and draws DeviceItem with
 * onConnect. Every item must be a BluetoothDevice, or the cast throws ClassCastException.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class PairingItemRow(
    private val items: List<Any>,
    private val onConnect: (BluetoothDevice) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        invoke((p1 as LazyItemScope), (p2 as Number).toInt(), (p3 as Composer?), (p4 as Number).toInt())
    }

    @JvmName("invokeItem")
    fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {

        val it = items[index]

        DeviceItem(it as BluetoothDevice, onConnect, null, composer, 0)
    }

}
