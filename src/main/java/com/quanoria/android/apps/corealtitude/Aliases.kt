/*
 * Internal forwarders that give the altitude code stable names for members of the altitude model,
 * the network source, the barometer source and the location repository; each one passes a single
 * call or property read through unchanged.
 */
package com.quanoria.android.apps.corealtitude

import app.altitude.AltitudeConfig
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerSensorDataSourceImpl
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType

/** The per-source steps' names for the types and members they use. */
typealias AltitudeState = altitudestate.AltitudeState

/**
 * Property reads exposed as functions, so callers can use call syntax.
 */
internal fun Altitude.isOn() = isOn
internal fun Altitude.isLoading() = isLoading
internal fun Altitude.isAvailable() = isAvailable

/** A network altitude looked up at ([latitude], [longitude]), an accurate one. */
internal fun Altitude.Companion.withValue(altitude: Float, attachAltitude: Boolean, type: AltitudeType, latitude: Double, longitude: Double) =
    withValue(altitude, attachAltitude, type, fromLatitude = latitude, fromLongitude = longitude)

/** The elevation lookup; the retry "with pressure correction" asks the second service. */
internal suspend fun RetrofitAltitudeDataSource.fetchAltitude(needsPressureCorrection: Boolean, latitude: Double, longitude: Double) =
    getAltitude(needsPressureCorrection, latitude, longitude)

/**
 * True when the barometer source reports that the device has a barometer.
 */
internal fun BarometerSensorDataSourceImpl.isBarometerAvailable() = hasBarometer

/**
 * Returns the current stream's position, or the platform's last GPS fix when no position has
 * arrived yet.
 */
internal fun LocationRepositoryImpl.getLastLocation() = lastKnownLocation()

/** The least move (metres) after which the network altitude is looked up again. */
internal val AltitudeConfig.minDistanceMeters get() = value
