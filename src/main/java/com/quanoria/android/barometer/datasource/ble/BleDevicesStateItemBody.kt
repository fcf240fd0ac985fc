/*
 * Draws the row for one Bluetooth device in a lazy list, chosen by index, as a full-width button
 * showing the device label.
 */
package com.quanoria.android.barometer.datasource.ble

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.barometer.datasource.DeviceLabelContent

class BleDevicesStateItemBody(
    private val items: List<BluetoothDevice>,
    private val onDismiss: () -> Unit,
    private val onTap: (BluetoothDevice) -> Unit
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val device = items[index]
        // A tap calls onDismiss first, then hands the device to onTap.
        Button(
            onClick = {
                onDismiss.invoke()
                onTap.invoke(device)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp)
        ) {
            DeviceLabelContent(device)
        }
    }
}
