/*
 * Implements a one-argument callback whose kind selects one of six behaviours, and delegates to
 * the wrapped callback. Kind 0 turns a month index into a year-month. Kind 1 resolves a
 * SizeTransform for a navigation transition. Kinds 2 to 4 handle chart-mode selection. Any other
 * kind forwards a Long. Kinds 0 and 3 dereference callback with !!, so they need it non-null.
 * Kinds 2 and 4 need AdvertHelper.viewer to be set, or requireNotNull throws
 * IllegalArgumentException.
 */
package app.calendar

import androidx.compose.animation.SizeTransform
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import app.analytics.Analytics
import com.quanoria.android.apps.activitydetailsmap.ChartModeSelectedAction
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.kizitonwose.calendar.core.CalendarMonth

class ChartModeCallback(val callback: ((Any?) -> Any?)?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        var sizeTransform: SizeTransform? = null
        val callback = this.callback
        return when (kind) {
            0 -> {
                // Expects callback to return a CalendarMonth for the index, and returns only its
                // yearMonth.
                val index = o as Int
                (callback!!.invoke(index) as CalendarMonth).yearMonth
            }
            1 -> {
                val scope = o as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val destination = (scope.c() as NavBackStackEntry).destination as androidx.navigation.compose.h_2
                // The first destination in the hierarchy that supplies a size transform wins.
                var found: SizeTransform? = null
                // Walks the hierarchy from the target destination outward, checking only h_2
                // entries. A null l, or an l that returns null, moves the search on.
                for (entry in destination.hierarchy) {
                    if (entry is androidx.navigation.compose.h_2) {
                        found = entry.l?.invoke(scope) as SizeTransform?
                    }
                    if (found != null) break
                }
                // When no destination supplies one, callback provides the fallback. With a null
                // callback the result is null.
                sizeTransform = found ?: callback?.invoke(scope) as SizeTransform?
                sizeTransform
            }
            2 -> {
                val mode = o as ChartMode
                val viewer = requireNotNull(AdvertHelper.viewer)
                viewer.show(null, null, ChartModeSelectedAction(mode, callback))
                Unit
            }
            3 -> {
                val position = o as Int
                callback!!.invoke(
                    when (position) {
                        0 -> ChartMode.ELEVATION_OVER_DISTANCE
                        1 -> ChartMode.ELEVATION_OVER_TIME
                        2 -> ChartMode.SPEED_OVER_DISTANCE
                        3 -> ChartMode.SPEED_OVER_TIME
                        else -> ChartMode.ELEVATION_OVER_DISTANCE
                    }
                )
                Unit
            }
            4 -> {
                val mode = o as ChartMode
                val type = mode.name
                // The event is logged before the viewer check. It is therefore recorded even when
                // the viewer is missing and the call then throws.
                Analytics.tracker.logEvent("ActionChartType", mapOf("ChartType" to type))
                val viewer = requireNotNull(AdvertHelper.viewer)
                viewer.show(null, null, ChartModeSelectedAction(callback, mode))
                Unit
            }
            else -> {
                // A value that is not a Long throws ClassCastException here. A null callback makes
                // the call a no-op.
                val value = o as Long
                callback?.invoke(value)
                Unit
            }
        }
    }
}
