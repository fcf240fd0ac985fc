/*
 * Returns settings rebuilt with the cached connected Bluetooth device name set to name.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setConnectedBluetoothDeviceName(name: String?) = toBuilder().apply {
    this.cachedConnectedBluetoothDeviceName = name
}.build()
