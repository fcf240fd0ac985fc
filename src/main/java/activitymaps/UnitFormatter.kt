/*
 * Gives speed units and the metric or imperial unit system their display names, read as string
 * resources through the given Context.
 */
package activitymaps

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.telvilor.coreui.R

fun SpeedUnit.toLabel(context: Context): String {
    return when (this) {
        // Knots use the long-form resource. Neither when has an else branch, so a new unit must
        // get a branch before it compiles.
        SpeedUnit.KNOT -> context.getString(R.string.unit_knot_long)
        SpeedUnit.M_S -> context.getString(R.string.unit_ms)
        SpeedUnit.FT_S -> context.getString(R.string.unit_fts)
        SpeedUnit.MPH -> context.getString(R.string.unit_mph)
        SpeedUnit.KM_H -> context.getString(R.string.unit_kmh)
    }
}

fun Unit.toLabel(context: Context): String {
    return when (this) {
        Unit.METRIC -> context.getString(R.string.metric)
        Unit.IMPERIAL -> context.getString(R.string.imperial)
    }
}
