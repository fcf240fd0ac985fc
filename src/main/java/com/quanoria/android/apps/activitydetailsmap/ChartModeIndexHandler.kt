/*
 * Maps a chart tab index to a ChartMode and reports it, or, in the other variant, writes a boolean
 * preference. In variant 0, state chooses between four tabs (elevation and speed, each over
 * distance and over time) and two speed-only tabs. Each recognised index logs an ActionChartType
 * event with the mode's name before onModeChanged receives the mode. In any other variant,
 * onModeChanged holds a preference name and state is the value stored under it.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

import kotlin.Pair

import analytics.Analytics
import prefkeys.PreferenceKeys
import prefs.PreferencesEditor

class ChartModeIndexHandler(onModeChanged: Any, state: Boolean, variant: Int) : Function1<Any?, Any?> {
    // 0: map a chart tab index to a mode, otherwise: store the flag under the given preference name
    val variant: Int = variant
    /**
     * Typed Any because variant 0 casts it to a one-argument lambda and every other variant casts
     * it to a String key name.
     */
    val onModeChanged: Any = onModeChanged
    val state: Boolean = state

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val index = p1 as Int
                val mode: ChartMode
                // Indices outside 0 to 3 fall back to ELEVATION_OVER_DISTANCE without logging. For
                // example, index 4 yields that mode and no event.
                if (!state) {
                    when (index) {
                        0 -> {
                            Analytics.tracker.logEvent("ActionChartType",
                                    mapOf(Pair("ChartType", "ELEVATION_OVER_DISTANCE")))
                            mode = ChartMode.ELEVATION_OVER_DISTANCE
                        }
                        1 -> {
                            Analytics.tracker.logEvent("ActionChartType",
                                    mapOf(Pair("ChartType", "ELEVATION_OVER_TIME")))
                            mode = ChartMode.ELEVATION_OVER_TIME
                        }
                        2 -> {
                            Analytics.tracker.logEvent("ActionChartType",
                                    mapOf(Pair("ChartType", "SPEED_OVER_DISTANCE")))
                            mode = ChartMode.SPEED_OVER_DISTANCE
                        }
                        3 -> {
                            Analytics.tracker.logEvent("ActionChartType",
                                    mapOf(Pair("ChartType", "SPEED_OVER_TIME")))
                            mode = ChartMode.SPEED_OVER_TIME
                        }
                        else -> mode = ChartMode.ELEVATION_OVER_DISTANCE
                    }
                } else {
                    // Only the speed charts are offered
                    when (index) {
                        // Here index 2 or above falls back to SPEED_OVER_DISTANCE with no event,
                        // so index 2 does not give SPEED_OVER_DISTANCE's four-tab meaning.
                        0 -> {
                            Analytics.tracker.logEvent("ActionChartType",
                                    mapOf(Pair("ChartType", "SPEED_OVER_DISTANCE")))
                            mode = ChartMode.SPEED_OVER_DISTANCE
                        }
                        1 -> {
                            Analytics.tracker.logEvent("ActionChartType",
                                    mapOf(Pair("ChartType", "SPEED_OVER_TIME")))
                            mode = ChartMode.SPEED_OVER_TIME
                        }
                        else -> mode = ChartMode.SPEED_OVER_DISTANCE
                    }
                }
                (onModeChanged as (Any?) -> Any?).invoke(mode)
                // The callback has already run with a mode for every index, including those that
                // fell back without logging.
                return Unit
            }
            else -> {
                // Puts state under a boolean key built from the stored name; no other keys are
                // touched.
                val edit = p1 as PreferencesEditor
                edit.put(PreferenceKeys.booleanKey(onModeChanged as String), state)
                return Unit
            }
        }
    }
}
