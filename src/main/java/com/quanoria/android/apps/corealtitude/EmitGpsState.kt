/*
 * Emits one GPS placeholder altitude chosen by the sensor reader's on flag: loading when GPS is
 * on, disabled when it is off.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitGpsState(repo: AltitudeRepositoryImpl) {
  if (repo.sensorReader.gpsOn) {
    emit(Altitude.loading(type = AltitudeType.GPS))
  } else {
    emit(Altitude.disabled(type = AltitudeType.GPS))
  }
}
