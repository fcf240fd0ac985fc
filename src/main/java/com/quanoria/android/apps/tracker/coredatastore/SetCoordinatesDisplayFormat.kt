/*
 * Saves the chosen format by ordinal into coordinatesDisplayOutFormat, so reordering the
 * CoordinatesDisplayFormat constants shifts how stored values are read.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import app.settings.AppSettings

suspend fun AppSettings.setCoordinatesDisplayFormat(format: CoordinatesDisplayFormat) = toBuilder().apply {
    this.coordinatesDisplayOutFormat = format.ordinal
}.build()
