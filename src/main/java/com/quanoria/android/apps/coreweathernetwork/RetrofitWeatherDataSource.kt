/*
 * Fetches a location forecast through WeatherApi and turns the returned feed into one
 * WeatherConditions snapshot. getWeather first checks connectivity, then hands the Retrofit
 * response to the inherited parseResponse along with a mapping lambda. The lambda sorts the time
 * series and takes its first entry for the current readings and for drawable ids looked up by
 * symbol name. It works out today's temperature range from the entries dated today and keeps the
 * remaining entries as WeatherSample history. A missing feed, missing properties or missing
 * first-entry data make the lambda return null instead of a WeatherConditions.
 */
package com.quanoria.android.apps.coreweathernetwork

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import app.network.ResponseMapper
import dates.CallLimiter
import logging.CollectionsUtils
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed
import com.quanoria.android.apps.datatrip.SortingComparator
import connectivity.Log2
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import weather.WeatherConditions
import weather.WeatherSample

/**
 * The Context serves the connectivity check and the lookup of drawable ids by name, through its
 * resources and package name.
 */
class RetrofitWeatherDataSource(
    private val weatherApi: WeatherApi,
    val context: Context
) :
    ResponseMapper() {
    /**
     * The lint warning is suppressed because drawables are looked up by name with getIdentifier.
     */
    @SuppressLint("DiscouragedApi")
    suspend fun getWeather(
        latitude: Double,
        longitude: Double
    ): Result<WeatherConditions?> {
        // When Log2.hasInternetConnection reports false, this returns a failure Result with a
        // fixed message, and the API is never called.
        if (Log2.hasInternetConnection(context).not()) return Result.failure<WeatherConditions?>(Exception("No internet connection"))
        return parseResponse(
            weatherApi.getWeather(
                BackendUrl.resolve("https://api.met.no/weatherapi/locationforecast/2.0/complete"),
                latitude = latitude,
                longitude = longitude
            )
        ) { networkWeatherFeed ->
            val properties = networkWeatherFeed?.properties
            // A null feed or null properties make the mapping lambda produce null, not a
            // WeatherConditions.
            if (networkWeatherFeed == null || properties == null) {
                null
            } else {
                // The list is sorted once with SortingComparator(13); the first element in this
                // order supplies every current value and is later dropped from the sample list.
                val timeSeries = properties.timeSeries.sortedWith(SortingComparator(13))
                val firstSeries = timeSeries.firstOrNull()
                val firstSeriesData = firstSeries?.data
                if (firstSeries == null || firstSeriesData == null) {
                    null
                } else {
                    // Entries whose time does not parse fall back to 0L, which isToday rejects, so
                    // they are left out of the daily range.
                    val todaysTimeStamps = timeSeries.filter {
                        DateUtils.isToday(CallLimiter.parseDate(it.time)?.time ?: 0L)
                    }

                    // Min and max cover only entries dated today, so an entry for another day
                    // never widens the range.
                    val airTemperatureMin =
                        todaysTimeStamps.minOf { it.data!!.instant.details.airTemperature }
                    val airTemperatureMax =
                        todaysTimeStamps.maxOf { it.data!!.instant.details.airTemperature }

                    val next1Hour = firstSeriesData.next1Hour
                    var conditionsResId: Int?
                    var symbolCode: String?
                    try {
                        // A null next1Hour gives a null id, while getIdentifier returns 0 when no
                        // drawable has that name, so a name with no drawable gives 0.
                        conditionsResId = next1Hour?.let {
                            context.resources.getIdentifier(
                                next1Hour.summary?.symbolCode,
                                "drawable",
                                context.packageName
                            )
                        }
                        symbolCode = next1Hour?.summary?.symbolCode
                    } catch (e: Exception) {
                        CollectionsUtils.logError(
                            NetworkWeatherFeed::class.java.name,
                            "could not get res id " + e.localizedMessage
                        )
                        // Both values are reset so that a failed lookup only leaves out the icon
                        // and the rest of the mapping still runs.
                        symbolCode = null
                        conditionsResId = null
                    }

                    var next12HoursCondidionsResId: Int?
                    try {
                        // The 12-hour icon has its own try block, so a failure here does not clear
                        // the 1-hour icon resolved above.
                        next12HoursCondidionsResId =
                            if (firstSeriesData.next12Hours != null) {
                                context.resources.getIdentifier(
                                    firstSeriesData.next12Hours!!.summary.symbolCode,
                                    "drawable",
                                    context.packageName
                                )
                            } else {
                                null
                            }
                    } catch (e: Exception) {
                        CollectionsUtils.logError(
                            NetworkWeatherFeed::class.java.name,
                            "could not get res id " + e.localizedMessage
                        )
                        next12HoursCondidionsResId = null
                    }
                    WeatherConditions().apply {
                        this.latitude = latitude
                        this.longitude = longitude
                        // This records when the mapping ran, not the forecast time of the first
                        // entry.
                        this.timestamp = System.currentTimeMillis()
                        airPressureAtSeaLevel =
                            firstSeriesData.instant.details.airPressureAtSeaLevel.toFloat()
                        airTemperature = firstSeriesData.instant.details.airTemperature.toFloat()
                        this.airTemperatureMin = airTemperatureMin.toFloat()
                        this.airTemperatureMax = airTemperatureMax.toFloat()
                        // Missing next-hour data or details count as 0 precipitation.
                        precipitation = firstSeriesData.next1Hour?.details?.precipitationAmount ?: 0f
                        cloudAreaFraction =
                            firstSeriesData.instant.details.cloudAreaFraction.toFloat()
                        cloudAreaFractionHigh =
                            firstSeriesData.instant.details.cloudAreaFractionHigh.toFloat()
                        cloudAreaFractionLow =
                            firstSeriesData.instant.details.cloudAreaFractionLow.toFloat()
                        cloudAreaFractionMedium =
                            firstSeriesData.instant.details.cloudAreaFractionMedium.toFloat()
                        dewPointTemperature =
                            firstSeriesData.instant.details.dewPointTemperature.toFloat()
                        fogAreaFraction = firstSeriesData.instant.details.fogAreaFraction
                        relativeHumidity = firstSeriesData.instant.details.relativeHumidity.toFloat()
                        ultravioletIndexClearSky =
                            firstSeriesData.instant.details.ultravioletIndexClearSky.toFloat()
                        windFromDirection = firstSeriesData.instant.details.windFromDirection.toFloat()
                        windSpeed = firstSeriesData.instant.details.windSpeed.toFloat()
                        this.conditionsResId = conditionsResId
                        next12HoursConditionsResId = next12HoursCondidionsResId
                        // drop(1) skips the entry already used for the current values; a sample
                        // whose time cannot be parsed gets time 0L.
                        this.timeSeries = ArrayList(timeSeries.drop(1).map {
                            WeatherSample(
                                time = CallLimiter.parseDate(it.time)?.time ?: 0L,
                                airPressureAtSeaLevel = it.data!!.instant.details.airPressureAtSeaLevel,
                                airTemperature = it.data.instant.details.airTemperature,
                                cloudAreaFraction = it.data.instant.details.cloudAreaFraction,
                                relativeHumidity = it.data.instant.details.relativeHumidity,
                                windFromDirection = it.data.instant.details.windFromDirection,
                                windSpeed = it.data.instant.details.windSpeed,
                            )
                        })
                    }
                }
            }
        }
    }
}
