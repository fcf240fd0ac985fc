/*
 * Merges location, location source, weather and NMEA data into one ServicesData stream. For speed,
 * heading and wind, the location source decides whether NMEA values or the location and weather
 * providers take priority. The combine waits until each of the four upstream flows has emitted,
 * then rebuilds the whole ServicesData on every new upstream value. The result is shared in a
 * private scope, so all collectors share one upstream collection. That collection stays active for
 * 5 seconds after the last subscriber leaves.
 */
package com.quanoria.android.apps.coredataservices

import app.lab.LabHeading
import app.lab.LabSpeed
import app.lab.LabWeatherConditions
import app.lab.LabWind
import app.lab.ServicesData

import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coredataservices.model.ServiceHeadingDataSource
import com.quanoria.android.apps.coredataservices.model.ServiceSpeedDataSource
import com.quanoria.android.apps.coredataservices.model.ServiceWindDataSource
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.NmeaData
import com.quanoria.android.barometer.corenmea.NmeaParser

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

import weather.WeatherConditions

/**
 * The casts below require the concrete LocationRepositoryImpl and WeatherRepositoryImpl, and any
 * other implementation throws ClassCastException during construction. applicationCoroutineScope is
 * a dispatcher, not a scope.
 */
class ServicesRepositoryImpl(
    locationRepository: LocationMarker,
    private val nmeaParser: NmeaParser,
    weatherRepository: WeatherMarker,
    applicationCoroutineScope: CoroutineDispatcher
): ServicesRepository {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope. The empty handler swallows
     * uncaught exceptions, so an upstream failure stops the sharing coroutine without reaching the
     * default handler.
     */
    private val scope = CoroutineScope(
        applicationCoroutineScope +
                SupervisorJob() +
                CoroutineExceptionHandler { _, _ -> }
    )

    private val locationFlow = (locationRepository as LocationRepositoryImpl).locationsFlow

    private val sourceFlow = (locationRepository as LocationRepositoryImpl).sourceFlow

    private val weatherFlow = (weatherRepository as WeatherRepositoryImpl).weatherFlow

    /**
     * Called once at construction, and the returned flow is reused.
     */
    private val nmeaFlow = nmeaParser.nmeaDataFlow()

    override val allDataFlow: Flow<ServicesData>
        get() = _allDataFlow

    /**
     * shareIn uses the default replay of 0. A subscriber arriving after an emission receives
     * nothing until the next upstream change.
     */
    val _allDataFlow: SharedFlow<ServicesData> = combine(
            locationFlow,
            sourceFlow,
            weatherFlow,
            nmeaFlow
        ) {
                // The lambda parameters follow the order of the flows passed to combine.
                location: LabLocation,
                source: LocationSource,
                weatherConditions: WeatherConditions?,
                nmeaData: NmeaData,
            ->
            ServicesData(
                location = location,
                speed = when {
                    // For a TCP NMEA source, speed comes from NMEA whenever
                    // surfaceSpeedAndCompassHeading is present, converted from km/h to m/s (18
                    // km/h gives 5 m/s). If that block is present but speedInKph is null, the
                    // speed is 0 and there is no location fallback. The location speed is used
                    // only when the whole block is null.
                    source is LocationSource.TcpNmeaSource -> nmeaData
                        .surfaceSpeedAndCompassHeading
                        ?.run {
                            LabSpeed(
                                speedInMs = (speedInKph?.toFloat() ?: 0f) * (1f / 3.6f),
                                source = ServiceSpeedDataSource.NMEA0813
                            )
                        } ?: location.speed?.run {
                            LabSpeed(
                                speedInMs = this,
                                source = ServiceSpeedDataSource.LOCATION
                            )
                        }
                    else -> location.speed?.run {
                        LabSpeed(
                            speedInMs = this,
                            source = ServiceSpeedDataSource.LOCATION
                        )
                    }
                },
                heading = when {
                    source is LocationSource.TcpNmeaSource -> nmeaData
                        .surfaceSpeedAndCompassHeading
                        ?.run {
                            // The heading follows the same rule: a present NMEA block with no
                            // magneticHeading gives 0.
                            LabHeading(
                                heading = magneticHeading?.toFloat() ?: 0f, // TODO convertir en true north
                                source = ServiceHeadingDataSource.NMEA0813
                            )
                        } ?: location.heading?.run {
                        LabHeading(
                            heading = this,
                            source = ServiceHeadingDataSource.LOCATION
                        )
                    }
                    else -> location.heading?.run {
                        LabHeading(
                            heading = this,
                            source = ServiceHeadingDataSource.LOCATION
                        )
                    }
                },
                weatherConditions = weatherConditions?.run {
                    LabWeatherConditions(
                        temperatureInCelsius = airTemperature,
                        conditionsResId = conditionsResId,
                        cloudiness = cloudAreaFraction,
                        humidity = relativeHumidity,
                        pressure = airPressureAtSeaLevel
                    )
                },
                wind = when {
                    // NMEA wind takes priority for a TCP NMEA source, with 0 used for a missing
                    // speed or direction, and windSpeed is passed through without conversion. The
                    // network weather wind is used only when windDirectionAndSpeed is null.
                    source is LocationSource.TcpNmeaSource -> nmeaData
                        .windDirectionAndSpeed
                        ?.run {
                            LabWind(
                                speedInMs = windSpeed?.toFloat() ?: 0f,
                                direction = trueWindDirection?.toFloat() ?: 0f,
                                source = ServiceWindDataSource.NMEA0813
                            )
                        } ?: weatherConditions?.run {
                            LabWind(
                                speedInMs = windSpeed,
                                direction = windFromDirection,
                                source = ServiceWindDataSource.NETWORK
                            )
                        }
                    else -> weatherConditions?.run {
                        LabWind(
                            speedInMs = windSpeed,
                            direction = windFromDirection,
                            source = ServiceWindDataSource.NETWORK
                        )
                    }
                }
            )
        }.shareIn(
        scope,
        SharingStarted.WhileSubscribed(5000)
    )

}
