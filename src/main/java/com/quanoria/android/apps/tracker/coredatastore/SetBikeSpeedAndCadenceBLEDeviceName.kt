/*
 * Returns a rebuilt settings value whose cached bike speed and cadence device name is name.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setBikeSpeedAndCadenceBLEDeviceName(name: String?) = toBuilder().apply {
    this.cachedBikeSpeedAndCadenceBLEDeviceName = name
}.build()
