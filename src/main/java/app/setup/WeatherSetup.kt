/*
 * Configures shared repositories once, during construction. It sets an AltitudeConfig built from
 * 50.0f on the altitude repository. It also sets default weather criteria on that repository's
 * weather repository. altitudeRepository must be an AltitudeRepositoryImpl whose weatherRepository
 * is a WeatherRepositoryImpl, or the casts throw ClassCastException and construction fails. Only
 * context is kept as a property.
 */
package app.setup

import android.content.Context
import app.altitude.AltitudeConfig
import app.prefs.PrefsSource
import com.quanoria.android.apps.corealtitude.AltitudeMarker
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.corebarometersensor.BarometerSensorDataSourceImpl
import com.quanoria.android.apps.coredataaddress.AddressDataMarker
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.WeatherCriteria
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

class WeatherSetup(
    locationSource: LocationMarker,
    barometerSource: BarometerSensorDataSourceImpl,
    weatherSource: WeatherMarker,
    altitudeRepository: AltitudeMarker,
    addressSource: AddressDataMarker,
    prefsSource: PrefsSource,
    val context: Context,
    baseContext: CoroutineDispatcher,
) : SetupSource {
    init {
        // SupervisorJob keeps one failed child from cancelling its siblings, and the handler
        // prints the stack trace of any uncaught exception.
        kotlinx.coroutines.CoroutineScope(baseContext + SupervisorJob() + kotlinx.coroutines.CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })

        val altitudeConfig = AltitudeConfig(50.0f)
        val criteria =
            WeatherCriteria.default()
        val repository = altitudeRepository as AltitudeRepositoryImpl
        repository.altitudeConfig = altitudeConfig
        (repository.weatherRepository as WeatherRepositoryImpl).weatherCriteria = criteria
    }

}
