/*
 * Lists the three connection states a BLE device can be in.
 */
package com.quanoria.android.barometer.databluetooth.model

enum class BLEDeviceState {
  CONNECTED, CONNECTING, DISCONNECTED;
}
