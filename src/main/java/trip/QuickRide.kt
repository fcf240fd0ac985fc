package trip

import java.util.UUID

/**
 * One quick ride (a lap) inside a trip: its elapsed time (ms), distance, top and average speed,
 * and whether it is the one selected on screen.
 */
data class QuickRide(
    val id: Int,
    val tripId: UUID,
    val timeElapsed: Long,
    val distance: Float,
    val topSpeed: Float,
    val avgSpeed: Float,
    val isSelected: Boolean,
)
