/*
 * Collecting locationUpdates registers an NMEA listener and GPS updates, and both are removed when
 * the collector stops. The NMEA listener feeds every sentence to the shared parser. onLocation
 * filters a fix by age, may replace its altitude with the parser's latest NMEA altitude, stores it
 * in lastLocation and sends it to the given channel. The platform callbacks run on the main
 * thread.
 */
package com.quanoria.android.apps.corelocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.barometer.corenmea.NmeaParserLocation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Phone GPS fixes from the platform location manager. The receiver's own NMEA sentences are parsed
 * alongside, so a fix can carry the sea-level altitude of the GGA sentence read at the same time.
 */
@SuppressLint("MissingPermission")
class SharedLocationManager(
    private val context: Context,
    private val nmeaParserLocation: NmeaParserLocation,
    private val ioDispatcher: CoroutineDispatcher,
) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The fetch type is fixed at high accuracy; its criteria supply the update interval and the
     * least displacement passed to the platform.
     */
    private val fetchType = LocationFetchType.HIGH_ACCURACY

    /**
     * The last fix passed on to the collectors.
     */
    var lastLocation: Location? = null

    /**
     * Altitude and time of the last NMEA position that has an altitude.
     */
    val nmeaFix: Pair<Float, Long>?
        get() = nmeaParserLocation.data.location?.let { location ->
            location.altitude?.let { altitude -> altitude to location.time }
        }

    /**
     * One listener instance is kept so that the same object can be registered and later removed;
     * each message updates the parser state that nmeaFix reads.
     */
    private val nmeaListener = OnNmeaMessageListener { message, _ ->
        nmeaParserLocation.parseFrame(message)
    }

    /**
     * GPS fixes while collected; the updates stop when the collection ends.
     */
    fun locationUpdates(): Flow<Location> = callbackFlow {
        val listener = LocationChannelListener(this@SharedLocationManager, this)
        // The NMEA listener runs on the main-thread executor and is registered before GPS updates
        // are requested.
        locationManager.addNmeaListener(ContextCompat.getMainExecutor(context), nmeaListener)
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            fetchType.criteria.updateInterval,
            fetchType.criteria.smallestDisplacement,
            listener,
            Looper.getMainLooper()
        )
        awaitClose {
            locationManager.removeUpdates(listener)
            locationManager.removeNmeaListener(nmeaListener)
        }
    }

    /**
     * Passes on a fix no older than 15 seconds; an NMEA altitude read within 30 seconds of the fix
     * replaces its altitude and marks it accurate.
     */
    fun onLocation(location: Location, channel: ProducerScope<Location>) {
        // The age check is absolute, so future-dated fixes are dropped too: with now at 100 000
        // ms, a fix stamped 80 000 or 116 000 is skipped.
        if (Math.abs(System.currentTimeMillis() - location.time) > 15000L) return
        // Read once into a local, because the getter re-reads the parser each time it is accessed.
        val nmeaFix = nmeaFix
        if (nmeaFix != null) {
            val abs = Math.abs(location.time - nmeaFix.second)
            // A fix at 60 000 ms takes an NMEA altitude stamped 35 000 (25 s apart) but keeps its
            // own altitude against one stamped 29 000 (31 s apart).
            if (abs <= 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                Log.d(SharedLocationManager::class.java.name, "correcting with nmea " + nmeaFix.first.toDouble())
                location.altitude = nmeaFix.first.toDouble()
                val bundle = Bundle()
                // The new bundle replaces any extras the fix had; toLabLocation reads this flag as
                // isAccurateAltitude.
                bundle.putBoolean("acc", true)
                location.extras = bundle
            }
        }
        lastLocation = location
        // trySend never suspends; its result is only logged, and lastLocation was already updated
        // either way.
        val sendResult = channel.trySend(location)
        Log.d(
            SharedLocationManager::class.java.name,
            "got location " + sendResult.toString() + " " + location.latitude + " " +
                location.longitude + " " + location.altitude
        )
    }
}

/**
 * A platform fix as a GPS location; its altitude counts as accurate when it was taken from NMEA.
 */
fun Location.toLabLocation(): LabLocation = LabLocation(
    latitude = latitude,
    longitude = longitude,
    altitude = if (hasAltitude()) altitude.toFloat() else null,
    speed = if (hasSpeed()) speed else null,
    heading = if (hasBearing()) bearing else null,
    isAccurateAltitude = extras?.getBoolean("acc", false) ?: false,
    time = time,
    horizontalAccuracy = if (hasAccuracy()) accuracy else null,
    verticalAccuracy = if (hasVerticalAccuracy()) verticalAccuracyMeters else null,
    source = LabLocationSource.GPS,
)
