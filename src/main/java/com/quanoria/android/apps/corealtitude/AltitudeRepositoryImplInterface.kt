/*
 * Adds to the marker type a single stream of averaged altitudes, each emitted as an Altitude
 * value.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.webcam.coremodel.Altitude
import kotlinx.coroutines.flow.Flow

/**
 * The altitude repository as its users see it: every source's altitude and the average.
 */
interface AltitudeRepositoryImplInterface : AltitudeMarker {

    fun getAverageAltitudeFlow(): Flow<Altitude>
}
