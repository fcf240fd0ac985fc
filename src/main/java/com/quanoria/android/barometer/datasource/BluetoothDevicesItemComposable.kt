/*
 * Adds one full-width button per discovered device to a lazy list, labelled with the entry's name.
 * Tapping a button first runs onDismiss and then onTap with that entry.
 */
package com.quanoria.android.barometer.datasource

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bluetoothdata.BluetoothDeviceEntry

internal fun LazyListScope.bluetoothDevicesItems(
  devices: List<BluetoothDeviceEntry>,
  onDismiss: () -> Unit,
  onTap: (BluetoothDeviceEntry) -> Unit
) {
  // No key is given, so items are identified by their position in devices.
  items(devices) { deviceEntry ->
    Button(
        onClick = {
          onDismiss()
          onTap(deviceEntry)
        },
        modifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp),
    ) {
      Text(text = deviceEntry.name)
    }
  }
}
