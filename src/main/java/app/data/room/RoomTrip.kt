/*
 * Stores one trip row: identity and status flags, activity type, time, distance, speed and
 * elevation totals, and an optional preview image or photo path.
 */
package app.data.room

/**
 * currentUserId, previewImage and localPhotoPath are var and can change after construction;
 * data-class equals compares the previewImage array by reference.
 */
data class RoomTrip  (val tripId: String,
                 var currentUserId: Int,
                 val fromWatch: Int,
                 val synchronizedNew: Boolean,
                 val inProgress: Int,
                 val name: String,
                 val date: Long,
                 val modifyTime: Long,

                 val activityType: Int,
                 val activityTypeEnum: String,
                 val timeElapsed: Long,
                 val downhillTimeElapsed: Long,
                 val uphillTimeElapsed: Long,
                 val restTimeElapsed: Long,
                 val totalDistance: Float,
                 val uphillDistance: Float,
                 val downhillDistance: Float,
                 val caloriesBurned: Float,

                 val averageSpeed: Float,
                 val maxSpeed: Float,
                 val pace: Float,

                 var previewImage: ByteArray?,
                 var localPhotoPath: String?,

                 val lowestElevation: Float,
                 val highestElevation: Float)
