package com.quanoria.android.barometer.corenmea

import net.sf.marineapi.nmea.util.Units

/**
 * Converts NMEA distances to meters.
 */
interface NmeaUnitsConverter {
    /**
     * Converts a distance to meters.
     *
     * @param value the distance expressed in [unit]
     * @param unit  the unit of the distance
     * @return the distance in meters, or [value] unchanged for units without a conversion
     */
    fun getDistanceInMeters(value: Float, unit: Units): Float
}
