package trip

/**
 * A photo taken on a trip: its number within the trip, its id, the trip and trip point it belongs
 * to, the file on the device, the address it was uploaded to (null until uploaded) and whether it
 * has been synchronized.
 */
data class Photo(
    val photoNo: Long?,
    val photoId: String,
    val tripId: String?,
    val tripPointId: Long?,
    val localPath: String?,
    val photoUrl: String?,
    val synchronized: Boolean,
)
