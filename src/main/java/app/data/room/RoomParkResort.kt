package app.data.room

/**
 * A park resort location with its serialized park trails.
 *
 */
data class RoomParkResort(val id: Long,
                          val latitude: Double,
                          val longitude: Double,
                          val name: String,
                          val parkTrails: String) //Serialized features
