/*
 * Turns each trip data item type into a lowercased display label read from string resources
 * through a Context. The extension function holds the whole mapping, and the DataItemLabels object
 * only forwards to it, so callers get the same text from either form. Every call looks the string
 * up again, so the label follows whatever resources the given Context resolves, such as its
 * language.
 */
package app.tripdata

import android.content.Context

import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.telvilor.coreui.R

/**
 * Because this when is used as an expression with no else branch, it must cover every DataItemType
 * value, so a new value fails to compile until it gets a branch here. Kotlin's lowercase() uses
 * the invariant locale, not the Context's.
 */
fun DataItemType.getLabel(context: Context): String =
    when (this) {
        DataItemType.TOTAL_TIME -> context.getString(R.string.time).lowercase()
        DataItemType.TOTAL_DISTANCE -> context.getString(R.string.distance).lowercase()
        DataItemType.AVG_PACE -> context.getString(R.string.avg_pace).lowercase()
        DataItemType.MAX_SPEED -> context.getString(R.string.max_speed).lowercase()
        DataItemType.RIDES -> context.getString(R.string.rides).lowercase()
        DataItemType.LIFTS -> context.getString(R.string.lifts).lowercase()
        DataItemType.SKI_VERTICAL -> context.getString(R.string.ski_vertical).lowercase()
        DataItemType.ELEVATION_GAIN -> context.getString(R.string.elevation_gain).lowercase()
        DataItemType.SKI_TIME -> context.getString(R.string.ski_time).lowercase()
        DataItemType.UPHILL_TIME -> context.getString(R.string.uphill_time).lowercase()
        DataItemType.REST_TIME -> context.getString(R.string.rest_time).lowercase()
        DataItemType.SKI_DISTANCE -> context.getString(R.string.ski_distance).lowercase()
        DataItemType.UPHILL_DISTANCE -> context.getString(R.string.uphill_distance).lowercase()
        DataItemType.AVG_SPEED -> context.getString(R.string.avg_speed).lowercase()
        // Altitude types reuse the elevation strings, so the label says elevation where the type
        // name says altitude.
        DataItemType.HIGHEST_ALTITUDE -> context.getString(R.string.highest_elevation).lowercase()
        DataItemType.LOWEST_ALTITUDE -> context.getString(R.string.lowest_elevation).lowercase()
        DataItemType.DESCENTS -> context.getString(R.string.descents).lowercase()
        DataItemType.CLIMBS -> context.getString(R.string.climbs).lowercase()
        DataItemType.VERTICAL -> context.getString(R.string.vertical).lowercase()
        DataItemType.DESCENTS_TIME -> context.getString(R.string.descents_time).lowercase()
        DataItemType.CLIMBING_TIME -> context.getString(R.string.climbing_time).lowercase()
        DataItemType.DESCENTS_DISTANCE -> context.getString(R.string.descents_distance).lowercase()
        DataItemType.CLIMBING_DISTANCE -> context.getString(R.string.climbing_distance).lowercase()
        DataItemType.BURNED_CALORIES -> context.getString(R.string.data_burned_calories).lowercase()
        DataItemType.SEGMENTS_TOTAL -> context.getString(R.string.total_segments).lowercase()
        DataItemType.SEGMENTS_LONGEST_DURATION -> context.getString(R.string.longest_duration).lowercase()
        DataItemType.SEGMENTS_LONGEST_DISTANCE -> context.getString(R.string.longest_distance).lowercase()
        DataItemType.SEGMENTS_BIGGEST_ELEVATION_GAIN -> context.getString(R.string.biggest_elevation_gain).lowercase()
        // This shares the max_speed string with MAX_SPEED, so both types show the same label.
        DataItemType.SEGMENTS_HIGHEST_SPEED -> context.getString(R.string.max_speed).lowercase()
        DataItemType.START_TIME -> context.getString(R.string.start_time).lowercase()
        DataItemType.END_TIME -> context.getString(R.string.end_time).lowercase()
        // The current readings reuse the plain elevation and speed strings rather than wording of
        // their own.
        DataItemType.CURRENT_ALTITUDE -> context.getString(R.string.elevation).lowercase()
        DataItemType.CURRENT_SPEED -> context.getString(R.string.speed).lowercase()
    }

/** The label lookup as callers name it: `DataItemLabels.getLabel(type, context)`. */
object DataItemLabels {
    /**
     * This delegates to the extension, so both entry points share one mapping and cannot diverge.
     */
    fun getLabel(type: DataItemType, context: Context): String = type.getLabel(context)
}
