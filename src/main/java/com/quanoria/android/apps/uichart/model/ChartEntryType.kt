/*
 * Lists the three kinds of value a chart point can hold.
 */
package com.quanoria.android.apps.uichart.model

/**
 * What the value of a chart point measures; the chart drawer picks its axis labels from it.
 */
enum class ChartEntryType {
    ELEVATION,
    SPEED,
    DISTANCE
}
