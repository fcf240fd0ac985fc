/*
 * Maps a marine API distance unit to the matching meters conversion in this package; any unit
 * without a branch here, meters included, returns the value unchanged.
 */
package com.quanoria.android.barometer.corenmea

import javax.inject.Inject
import javax.inject.Singleton
import net.sf.marineapi.nmea.util.Units

@Singleton
class NmeaUnitsConverterImpl @Inject constructor() : NmeaUnitsConverter {

    /**
     * For example, 2 fathoms × 1.8288 gives 3.6576 m.
     */
    override fun getDistanceInMeters(value: Float, unit: Units): Float = when (unit) {
        net.sf.marineapi.nmea.util.Units.FATHOMS -> fathomsToMeters(value)
        net.sf.marineapi.nmea.util.Units.FEET -> feetToMeters(value)
        net.sf.marineapi.nmea.util.Units.INCHES -> inchesToMeters(value)
        net.sf.marineapi.nmea.util.Units.KILOMETERS -> kilometersToMeters(value)
        net.sf.marineapi.nmea.util.Units.NAUTICAL_MILES -> nauticalMilesToMeters(value)
        net.sf.marineapi.nmea.util.Units.STATUTE_MILES -> statuteMilesToMeters(value)
        else -> value
    }
}
