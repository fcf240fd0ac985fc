/*
 * Stores the chart time mode as its enum ordinal, so reordering the ChartTimeMode constants
 * changes what saved values mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import app.settings.AppSettings

suspend fun AppSettings.setChartTimeMode(mode: ChartTimeMode) = toBuilder().apply {
    this.chartTimeMode = mode.ordinal
}.build()
