/*
 * Display model for one entry, tied to a trip by tripId. Most values appear twice: once as a
 * formatted String or String pair, and once as a Domain field holding the raw number.
 * headingDomain and weather may be null, and the has* flags and sailTypes record which items
 * apply.
 */
package app.talvaria.ui

import java.util.UUID

data class TalvaRiaUI(
    val id : UUID,
    val tripId : UUID,
    val time: String,
    val date: String,
    val dateDomain: Long,
    val latitude: String,
    val latitudeDomain: Double,
    val longitude: String,
    val longitudeDomain: Double,
    val notes: String,
    val heading: Pair<String, String>,
    val headingDomain: Float?,
    val elapsedTime: String,
    val elapsedTimeDomain: Long,
    val elapsedDistance: Pair<String, String>,
    val elapsedDistanceDomain: Float,
    val engineIsOn: Boolean,
    val engineRunTime: String,
    val engineRunTimeDomain: Long,
    val fuelNotes: String,
    val weather: TalvaRiaWeatherUI?,
    val isNew: Boolean,
    val sailTypes: List<String>,
    val hasEngine: Boolean,
    val hasAnchor: Boolean,
    val hasMooringLines: Boolean
)
