/*
 * Turns a stored boat log entry and its weather into the screen's UI models, formatting each value
 * for display and keeping the raw value beside it in a Domain field. The entry mapper picks the
 * timestamp and formats field by field. It hands weather to the private weather mapper and derives
 * the equipment buttons from the boat's equipment list; pressure is formatted here from
 * hectopascals.
 */
package com.quanoria.android.barometer.talvaria

import android.content.Context
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import app.talvaria.ui.TalvaRiaUI
import app.talvaria.ui.TalvaRiaWeatherUI
import boat.AnchorChecklistItem
import boat.Boat
import boat.EngineChecklistItem
import boat.MooringLinesChecklistItem
import boat.Sail
import boat.TalvaRia
import boat.TalvaRiaWeather
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.telvilor.coreui.R
import sails.sailKey

/**
 * A boat log entry as the log screen shows it, in the user's units. [createTime] replaces the
 * entry's own date when given; [newInstead] marks an entry that is still being written (editable);
 * [boat] tells which equipment rows the screen offers (none without a boat).
 */
fun TalvaRia.toTalvaRiaUi(
    context: Context,
    createTime: Long?,
    temperatureDisplay: TemperatureFormatter,
    distanceUnit: DistanceUnit,
    temperatureUnit: TemperatureUnit,
    speedUnit: SpeedUnit,
    pressureUnit: PressureUnit,
    coordinatesFormat: CoordinatesDisplayFormat,
    newInstead: Boolean,
    boat: Boat?,
): TalvaRiaUI {
    // Only a null createTime falls back to the entry's date, and one timestamp feeds time, date
    // and dateDomain, so the three always agree.
    val timestamp = createTime ?: date.time
    // A null boat gives an empty list: no sail keys and all three has-flags false.
    val equipment = boat?.equipment.orEmpty()
    // A missing heading shows as "-" with an empty second part, while headingDomain stays null.
    // Distance is read as metric, and the cast requires the formatter to also be a UnitFormatter,
    // else it throws ClassCastException. sailTypes holds one key per Sail item in equipment order,
    // the form SailDialog maps back; two sails of one type give that key twice.
    return TalvaRiaUI(
        id = id,
        tripId = tripId,
        time = temperatureDisplay.formatDateTime(timestamp),
        date = temperatureDisplay.formatDateTime(timestamp),
        dateDomain = timestamp,
        latitude = temperatureDisplay.formatLatitude(coordinatesFormat, latitude, longitude),
        latitudeDomain = latitude,
        longitude = temperatureDisplay.formatLongitude(coordinatesFormat, latitude, longitude),
        longitudeDomain = longitude,
        notes = notes,
        heading = heading?.let { temperatureDisplay.formatBearing(it) } ?: ("-" to ""),
        headingDomain = heading,
        elapsedTime = temperatureDisplay.formatDuration(elapsedTime),
        elapsedTimeDomain = elapsedTime,
        elapsedDistance = (temperatureDisplay as UnitFormatter).distanceParts(Unit.METRIC, elapsedDistance, distanceUnit),
        elapsedDistanceDomain = elapsedDistance,
        engineIsOn = engineStatus.isOn,
        engineRunTime = temperatureDisplay.formatHoursMinutes(engineStatus.time),
        engineRunTimeDomain = engineStatus.time,
        fuelNotes = engineStatus.fuelNotes,
        weather = weatherData?.toTalvaRiaWeatherUi(context, temperatureDisplay, temperatureUnit, speedUnit, pressureUnit),
        isNew = newInstead,
        sailTypes = equipment.filterIsInstance<Sail>().map { sailKey(it.type) },
        hasEngine = equipment.any { it is EngineChecklistItem },
        hasAnchor = equipment.any { it is AnchorChecklistItem },
        hasMooringLines = equipment.any { it is MooringLinesChecklistItem },
    )
}

/** Each reading as its text in the user's unit, paired with the name of the reading. */
private fun TalvaRiaWeather.toTalvaRiaWeatherUi(
    context: Context,
    display: TemperatureFormatter,
    temperatureUnit: TemperatureUnit,
    speedUnit: SpeedUnit,
    pressureUnit: PressureUnit,
): TalvaRiaWeatherUI = TalvaRiaWeatherUI(
    temperature = display.formatTemperature(context, temperature, temperatureUnit) to R.string.temperature,
    temperatureDomain = temperature,
    windSpeed = windSpeed?.let { display.formatSpeed(Unit.METRIC, it, speedUnit) to R.string.wind_speed },
    windSpeedDomain = windSpeed,
    windDirection = windDirection?.let { display.formatBearing(it).let { (degrees, direction) -> "$degrees $direction" } to R.string.wind_direction },
    windDirectionDomain = windDirection,
    cloudiness = cloudiness?.let { "${it.toInt()} %" to R.string.cloudiness },
    cloudinessDomain = cloudiness,
    humidity = humidity?.let { "${it.toInt()} %" to R.string.humidity },
    humidityDomain = humidity,
    pressure = pressure?.let { formatPressure(it, pressureUnit) to R.string.pressure },
    pressureDomain = pressure,
)

/** A pressure given in hectopascals, in [unit]. */
private fun formatPressure(hectopascals: Float, unit: PressureUnit): String = when (unit) {
    // String.format uses the default locale, so the decimal separator may be a comma. Here 1013.25
    // prints as "1013 hPa". The when has no else, so a new PressureUnit value needs a branch here.
    PressureUnit.HPA -> String.format("%.0f hPa", hectopascals)
    // 1 bar is 1000 hPa: 1013.25 gives "1.013 bar".
    PressureUnit.BAR -> String.format("%.3f bar", hectopascals / 1000f)
    // Millibar equals hectopascal, so this prints the same number as the HPA line.
    PressureUnit.MILLIBAR -> String.format("%.0f mbar", hectopascals)
    // 1 kPa is 10 hPa: 1013.25 gives "101.3 kPa".
    PressureUnit.KPA -> String.format("%.1f kPa", hectopascals / 10f)
    // 1013.25 × 0.750062 ≈ 760.0, printed "760 mmHg".
    PressureUnit.MM_HG -> String.format("%.0f mmHg", hectopascals * 0.750062f)
    // 1013.25 × 0.0145038 ≈ 14.696, printed "14.70 psi".
    PressureUnit.PSI -> String.format("%.2f psi", hectopascals * 0.0145038f)
    // 1013.25 × 0.02953 ≈ 29.921, printed "29.92 inHg".
    PressureUnit.IN_HG -> String.format("%.2f inHg", hectopascals * 0.02953f)
}
