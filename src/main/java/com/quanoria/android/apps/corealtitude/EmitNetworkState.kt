/*
 * Emits one network placeholder altitude from the sensor reader's network flag: loading when on,
 * disabled when off, with no availability check.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitNetworkState(repo: AltitudeRepositoryImpl) {
  if (repo.sensorReader.networkOn) {
    emit(Altitude.loading(type = AltitudeType.NETWORK))
  } else {
    emit(Altitude.disabled(type = AltitudeType.NETWORK))
  }
}
