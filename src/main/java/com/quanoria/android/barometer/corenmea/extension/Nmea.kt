/*
 * Turns parsed NMEA GGA and RMC frames into LabLocation values tagged with the NMEA source. A GGA
 * frame supplies position, altitude and accuracy, and the caller passes speed and heading. An RMC
 * frame supplies position, speed and direction, and the caller passes accuracy and altitude.
 */
package com.quanoria.android.barometer.corenmea.extension

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.apps.webcam.coremodel.nmea.NmeaFrame

fun NmeaFrame.GGA.toLabLocation(
    time: Long,
    speed: Float?,
    heading: Float?,
): LabLocation {
    // Arguments are positional, so their order must match LabLocation's constructor; altitude
    // counts as accurate only when the frame has one.
    return LabLocation(
        latitude,
        longitude,
        altitude,
        speed,
        heading,
        altitude != null,
        time,
        accuracy,
        null,
        LabLocationSource.NMEA,
    )
}

fun NmeaFrame.RMC.toLabLocation(
    horizontalAccuracy: Float?,
    time: Long,
    altitude: Float?,
    isAccurateAltitude: Boolean,
): LabLocation {
    return LabLocation(
        latitude,
        longitude,
        altitude,
        speed,
        direction,
        isAccurateAltitude,
        time,
        horizontalAccuracy,
        null,
        LabLocationSource.NMEA,
    )
}
