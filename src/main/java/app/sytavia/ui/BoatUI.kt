/*
 * Immutable display state for a boat screen: current, average and top speed texts, weather,
 * optional heading and wind, distance, equipment statuses, and connection and location details.
 */
package app.sytavia.ui

import androidx.annotation.DrawableRes
import boat.Equipment
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus

data class BoatUI(
    val speedInLocal: Float?,
    val maxSpeedSpeedometer: Float,
    val speedReadable: String,
    private val speedReadableUnit: String,
    val avgSpeed: String,
    val topSpeed: String,
    val temperature: String,
    @DrawableRes
    val weatherConditionsResId: Int?,
    val cloudiness: String,
    val heading: BoatUIHeading?,
    val wind: BoatUIWind?,
    val speedUnit: SpeedUnit,
    val time: String,
    val distance: Pair<CharSequence, String>,
    val equipments: List<BoatEquipmentStatusUI>,
    val locationSource: LocationSource,
    val tcpConnectionStatus: TcpConnectionStatus,
    val hasGps: Boolean
) {
    /**
     * Only read access to the private speedReadableUnit, which still counts in the generated
     * equals, hashCode and copy.
     */
    fun getSpeedReadableUnit() = speedReadableUnit
}
