/*
 * Turns a pressure reading and location into a barometer altitude, returning disabled whenever the
 * barometer is off.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation

internal fun AltitudeRepositoryImpl.resolveBarometerAltitude(
  pressureHPa: Float,
  currentLocation: LabLocation,
  state: AltitudeState,
): Altitude {

  return when {
    !state.barometerOn -> Altitude.disabled(type = AltitudeType.BAROMETER)

    // After a reset, recalculate from the last cached pressure reading if there is one.
    state.pendingReset -> {
      // The flag is cleared before computing, so only the first call after a reset uses the cached
      // reading; later calls use the pressure passed in.
      state.pendingReset = false
      barometerSource.lastReading?.let { (p, _) ->
        calculateBarometerAltitude(p, currentLocation )
        } ?: calculateBarometerAltitude(pressureHPa, currentLocation)
    }

    else -> calculateBarometerAltitude(pressureHPa, currentLocation)
  }
}
