/*
 * Two choices for a chart's time axis: real time or activity time.
 */
package com.quanoria.android.apps.tracker.coremodel

enum class ChartTimeMode {
    REAL_TIME,
    ACTIVITY_TIME
}
