/*
 * Stores a finished GPS reading, or clears it when GPS is off, then recalculates the average;
 * readings that are on but still loading fall through unhandled.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude

internal suspend fun AltitudeRepositoryImpl.consumeGpsAltitude(gpsAltitude: Altitude) {
  when {
    gpsAltitude.isOn() && !gpsAltitude.isLoading() -> {
      sensorReader.gpsAltitude = gpsAltitude
      calculateAndEmitAverage()
    }

    !gpsAltitude.isOn() -> {
      sensorReader.gpsAltitude = null
      calculateAndEmitAverage()
    }
  }
}
