/*
 * Extension properties that give Trip and TripWithData fields a second set of names, where every
 * get and set goes straight to the backing field with no conversion. The two helpers on a nullable
 * DateTime unwrap it with !!, so a null receiver throws NullPointerException.
 */
package app.camera.util

import org.joda.time.DateTime
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date

// The trip import's names (KmlXmlHelper.kt) for the fields of the stored trip.
var TripWithData.points: List<TripPoint>
    get() = tripPoints
    set(value) { tripPoints = value }
/**
 * end and modified both use modifyTime, so setting end also changes what modified returns.
 */
var Trip.end: Date
    get() = modifyTime
    set(value) { modifyTime = value }
var Trip.modified: Date
    get() = modifyTime
    set(value) { modifyTime = value }
var Trip.duration: Long
    get() = timeElapsed
    set(value) { timeElapsed = value }
var Trip.minElevation: Float
    get() = lowestElevation
    set(value) { lowestElevation = value }
var Trip.maxElevation: Float
    get() = highestElevation
    set(value) { highestElevation = value }
var Trip.speed: Float
    get() = pace
    set(value) { pace = value }
var Trip.elevation: ElevationSummary?
    get() = geoData
    set(value) { geoData = value }

// A GPX point's time as the Java parser hands it (a platform type): reading a missing time throws,
// and the import's try blocks fall back to a synthetic time.
val DateTime?.millis: Long get() = this!!.millis
fun DateTime?.toDate(): Date = this!!.toDate()
