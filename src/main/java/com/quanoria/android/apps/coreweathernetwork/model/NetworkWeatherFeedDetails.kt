package com.quanoria.android.apps.coreweathernetwork.model

import json.JsonName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Weather Details
 *
 * @property airPressureAtSeaLevel The air pressure at sea level.
 * @property airTemperature The air temperature.
 * @property cloudAreaFraction A fraction of the sky covered by clouds.
 * @property cloudAreaFractionHigh A fraction of the sky covered by high clouds.
 * @property cloudAreaFractionLow A fraction of the sky covered by low clouds.
 * @property cloudAreaFractionMedium A fraction of the sky covered by medium clouds.
 * @property dewPointTemperature The dew point temperature.
 * @property fogAreaFraction Fog area fraction, may be absent.
 * @property relativeHumidity The relative humidity.
 * @property ultravioletIndexClearSky The ultraviolet index assuming clear sky.
 * @property windFromDirection The direction the wind blows from.
 * @property windSpeed The wind speed.
 */
@Keep
data class NetworkWeatherFeedDetails(
    @JsonName("air_pressure_at_sea_level") var airPressureAtSeaLevel: Float,
    @JsonName("air_temperature") var airTemperature: Float,
    @JsonName("cloud_area_fraction") var cloudAreaFraction: Float,
    @JsonName("cloud_area_fraction_high") var cloudAreaFractionHigh: Float,
    @JsonName("cloud_area_fraction_low") var cloudAreaFractionLow: Float,
    @JsonName("cloud_area_fraction_medium") var cloudAreaFractionMedium: Float,
    @JsonName("dew_point_temperature") var dewPointTemperature: Float,
    @JsonName("fog_area_fraction") var fogAreaFraction: Float?,
    @JsonName("relative_humidity") var relativeHumidity: Float,
    @JsonName("ultraviolet_index_clear_sky") var ultravioletIndexClearSky: Float,
    @JsonName("wind_from_direction") var windFromDirection: Float,
    @JsonName("wind_speed") var windSpeed: Float,
) : Serializable
