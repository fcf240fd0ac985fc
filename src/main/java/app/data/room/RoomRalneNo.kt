package app.data.room

/**
 * A paddle spot with its location and serialized features.
 *
 */
data class RoomRalneNo(val id: Long,
                        val title: String,
                        val latitude: Double,
                        val longitude: Double,
                        val bodyOfWater: String?,
                        val features: String) //Serialized features
