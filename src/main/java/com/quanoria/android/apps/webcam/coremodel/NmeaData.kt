/*
 * Holds a location and four optional NMEA frame readings, all nullable and mutable in place.
 * empty() starts with all five null.
 */
package com.quanoria.android.apps.webcam.coremodel

import com.quanoria.android.apps.webcam.coremodel.nmea.NmeaFrame

data class NmeaData(
    var location: LabLocation?,
    var windDirectionAndSpeed: NmeaFrame.MWD?,
    var surfaceSpeedAndCompassHeading: NmeaFrame.VHW?,
    var headingTrue: NmeaFrame.HDT?,
    var waterTemperature: NmeaFrame.MTW?,
) {
    companion object {
        fun empty() = NmeaData(null, null, null, null, null)
    }

    // Never reports equality, not even with itself.
    override fun equals(other: Any?): Boolean {
        // Because of this, a lookup or comparison by equality never finds a match.
        return false
    }
}
