package app.data.room

/**
 * Photo row linked to a trip and optionally to one trip point.
 */
data class RoomPhoto  (val photoId: String,
                 val id: Int,
                 val tripId: String?,
                 val tripPointId: Int?,

                 //Not all photos have a byte array associated with them.
                 val photoByteArray: ByteArray?,
                 val photoUrl: String?,
                 val localPhotoPath: String?)
