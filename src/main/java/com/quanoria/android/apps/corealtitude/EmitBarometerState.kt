/*
 * Emits one placeholder barometer altitude: not available when the source lacks a barometer,
 * loading when it is switched on, otherwise disabled.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitBarometerState(repo: AltitudeRepositoryImpl) {
  when {
    // Availability is checked before the on flag, so a missing sensor never shows loading.
    !repo.barometerSource.isBarometerAvailable() -> emit(Altitude.notAvailable(type = AltitudeType.BAROMETER))
    repo.sensorReader.barometerOn -> emit(Altitude.loading(type = AltitudeType.BAROMETER))
    else -> emit(Altitude.disabled(type = AltitudeType.BAROMETER))
  }
}
