/*
 * Names each chart variant as one measured quantity plotted over an axis.
 */
package com.quanoria.android.apps.tracker.coremodel.chart

enum class ChartMode {
    ELEVATION_OVER_DISTANCE,
    ELEVATION_OVER_TIME,
    SPEED_OVER_DISTANCE,
    SPEED_OVER_TIME,
    DISTANCE_OVER_DAYS
}
