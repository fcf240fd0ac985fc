/*
 * Static entry points that forward rounding and colour lookup to util.MathUtils and turn a trip
 * photo into its Room row. A missing photo number is written as id 0, and the byte column is
 * always null.
 */
package math

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.data.room.RoomPhoto
import trip.Photo

/** Rounding, colour lookup and the photo mapping the Room data source uses. */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Double): Int = util.MathUtils.roundToInt(value)

    @JvmStatic
    fun color(composer: Composer, id: Int): Color = util.MathUtils.colorResource(composer, id)

    /** The row stored for [photo]; the picture itself is kept as a file, not as bytes. */
    @JvmStatic
    fun toRoomPhoto(photo: Photo): RoomPhoto = RoomPhoto(
        photoId = photo.photoId,
        id = photo.photoNo?.toInt() ?: 0,
        tripId = photo.tripId,
        tripPointId = photo.tripPointId?.toInt(),
        photoByteArray = null,
        photoUrl = photo.photoUrl,
        localPhotoPath = photo.localPath,
    )
}
