/*
 * Closed set of location inputs, a Bluetooth device, the single GPS object or a TcpServerConfig,
 * so a when over it can be exhaustive.
 */
package com.quanoria.android.apps.webcam.coremodel

import com.quanoria.android.apps.webcam.coremodel.tcp.TcpServerConfig

sealed interface LocationSource {
    data class BluetoothSource(val device: BluetoothLocalDevice): LocationSource
    data object GPSSource: LocationSource
    data class TcpNmeaSource(val config: TcpServerConfig): LocationSource
}
