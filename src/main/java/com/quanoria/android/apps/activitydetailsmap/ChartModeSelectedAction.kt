/*
 * Wraps a chosen ChartMode and a callback in a zero-argument action. The order of the
 * constructor's arguments sets the variant: (mode, callback) gives variant 0, which logs
 * ActionChartType with mode.name before calling back, and (callback, mode) gives variant 1, which
 * only calls back.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

import kotlin.Pair

import analytics.Analytics

class ChartModeSelectedAction : Function0<Any?> {
    // 0: log the chart type before notifying, 1: notify only
    val variant: Int
    val onModeChanged: (Any?) -> Any?
    val mode: ChartMode

    constructor(onModeChanged: (Any?) -> Any?, mode: ChartMode) {
        variant = 1
        this.onModeChanged = onModeChanged
        this.mode = mode
    }

    constructor(mode: ChartMode, onModeChanged: (Any?) -> Any?) {
        variant = 0
        this.mode = mode
        this.onModeChanged = onModeChanged
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val selected = mode
                val type = selected.name
                // The event logs the enum's name, which matches the literal ChartType strings used
                // in ChartModeIndexHandler.
                Analytics.tracker.logEvent("ActionChartType", mapOf(Pair("ChartType", type)))
                onModeChanged.invoke(selected)
                return Unit
            }
            else -> {
                onModeChanged.invoke(mode)
                return Unit
            }
        }
    }
}
