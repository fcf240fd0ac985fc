/*
 * TalvaRia is one immutable trip record holding position, date, optional heading, elapsed time and
 * distance, engine status and optional weather.
 */
package boat

import java.util.Date
import java.util.UUID

data class TalvaRia(
    val id: UUID,
    val tripId: UUID,
    val date: Date,
    val latitude: Double,
    val longitude: Double,
    val notes: String,
    val heading: Float?,
    val elapsedTime: Long,
    val elapsedDistance: Float,
    val engineStatus: BoatServicesStatus,
    val weatherData: TalvaRiaWeather?,
)
