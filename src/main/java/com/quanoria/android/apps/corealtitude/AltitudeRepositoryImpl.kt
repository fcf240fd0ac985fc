package com.quanoria.android.apps.corealtitude

import altitudestate.AltitudeState
import android.content.Context
import com.quanoria.android.apps.corealtitudenetwork.NetworkAltitudeSource
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import kotlinx.coroutines.flow.Flow

/**
 * Internal properties are read directly by the collectors in this package. mapHeightProvider is a
 * plain constructor parameter and is not kept as a property.
 */
class AltitudeRepositoryImpl(
    val context: Context,
    val androidContext: AndroidApp,
    internal val networkSource: NetworkAltitudeSource,
    internal val pressureReading: AltitudeSettings,
    internal val sensorReader: AltitudeState,
    internal val locationSource: LocationRepository,
    private val altitudeCalculator: AltitudeCalculator,
    mapHeightProvider: MapHeightProvider,
) : AltitudeRepository {

    override fun readAltitude(fetchType: FetchType): Flow<Altitude?> {
        android.util.Log.d("AverageAltitude", "ok getting altitude")
        // All altitude work is delegated to altitudeCalculator; this class only logs the call.
        return altitudeCalculator.compute(fetchType)
    }

    // Altitude taken from the GPS fix itself
    internal fun getGpsAltitude(labLocation: LabLocation): Altitude {
        // The fix altitude is narrowed to Float, so fractions beyond Float precision are lost.
        return Altitude.withValue(
            altitude = labLocation.altitude.toFloat(),
            attachAltitude = true,
            type = AltitudeType.GPS,
            latitude = labLocation.latitude,
            longitude = labLocation.longitude,
        )
    }

}
