/*
 * Emits a single barometer altitude marked not available into whatever flow collector it is called
 * on.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitBarometerNotAvailable() {
  emit(Altitude.notAvailable(type = AltitudeType.BAROMETER))
}
