/*
 * Copies a finished network altitude, with its time and source coordinates, into the sensor
 * reader, or clears its value, before recomputing the average.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude

internal suspend fun AltitudeRepositoryImpl.consumeNetworkAltitude(networkAltitude: Altitude) {
  when {
    // This check comes first, so an unavailable result clears the value even when it also reports
    // on.
    !networkAltitude.isAvailable() -> {
      sensorReader.networkAltitudeValue = null
      calculateAndEmitAverage()
    }

    networkAltitude.isOn() && !networkAltitude.isLoading() -> {
      sensorReader.networkAltitudeValue = networkAltitude.value
      sensorReader.networkTime = networkAltitude.time
      sensorReader.networkLatitude = networkAltitude.fromLatitude
      sensorReader.networkLongitude = networkAltitude.fromLongitude

      calculateAndEmitAverage()
    }

    !networkAltitude.isOn() -> {
      sensorReader.networkAltitudeValue = null
      calculateAndEmitAverage()
    }
  }
}
