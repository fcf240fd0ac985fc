/*
 * A suspending effect with an empty body; calling it does nothing.
 */
package com.quanoria.android.barometer.datasource

suspend fun bluetoothDevicesDialogEffect() {
}
