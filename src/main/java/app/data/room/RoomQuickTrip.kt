package app.data.room

/**
 * A miniature trip with a few summary columns.
 *
 */
data class RoomQuickTrip (val primaryId: Long?,
                          val tripId: String,
                          val id: Int,
                          val timeElapsed: Long,
                          val distance: Float,
                          val averageSpeed: Float,
                          val maxSpeed: Float)
