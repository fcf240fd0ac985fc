/*
 * Applies a barometer reading to the shared sensor reader and recomputes the average; a reading
 * that is on but still loading changes nothing.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude

internal suspend fun AltitudeRepositoryImpl.consumeBarometerAltitude(barometerAltitude: Altitude) {
  when {
    barometerAltitude.isOn() && !barometerAltitude.isLoading() -> {
      sensorReader.barometerAltitude = barometerAltitude
      calculateAndEmitAverage()
    }

    !barometerAltitude.isOn() -> {
      sensorReader.barometerAltitude = null
      calculateAndEmitAverage()
    }
  }
}
