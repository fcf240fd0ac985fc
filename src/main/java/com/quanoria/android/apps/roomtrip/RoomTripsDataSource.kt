/*
 * Stores, reads and maintains trips through a TripsDao, converting between the domain Trip and the
 * stored RoomTrip with the mapper functions. Reads are either one-shot suspend calls or Flows that
 * map each DAO emission to domain trips. Trips stored under user id 0 are later handed to a real
 * user by updateTripsWithUserId, which updateSyncAttempt calls. updatePreviewImages moves stored
 * preview bytes into JPEG files in the app cache and records each file's path on its row.
 */
package com.quanoria.android.apps.roomtrip

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.data.room.RoomTrip
import com.quanoria.android.apps.roomtrip.dao.TripsDao
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import mapper.toRoomTrip
import mapper.toTrip
import mapper.toTrips
import trip.Trip
import java.io.File
import java.io.FileOutputStream

class RoomTripsDataSource(private val tripsDao: TripsDao, private val context: Context) {

    /**
     * Merges server trips by string id. A trip whose id is already stored only has its
     * currentUserId copied onto the stored row, and the row's other fields are kept. Any other
     * trip is inserted as a new row.
     */
    suspend fun addBaseTripsTripsFromServer(trips: List<Trip>) {
        val serverIds = trips.map { it.id.toString() }
        // Reads one snapshot from the first emission of the flow. If the flow ends without
        // emitting, the list is treated as empty, so every server trip is inserted.
        val existing = tripsDao.getTripsById(serverIds).firstOrNull() ?: emptyList()

        trips.forEach { t ->
            val exists = existing.any { it.tripId == t.id.toString() }
            if (exists) {
                existing.firstOrNull { it.tripId == t.id.toString() }
                    ?.let {
                        it.currentUserId = t.currentUserId.toInt()
                        tripsDao.update(it)
                    }
            } else {
                tripsDao.insert(t.toRoomTrip())
            }
        }
    }

    /**
     * Replaces a trip by deleting any row with the same id and then inserting. A
     * SQLiteConstraintException from either call is caught, so the caller gets no error.
     */
    suspend fun addTrip(t: Trip) {
        try {
            tripsDao.deleteByTripId(t.id.toString())
            tripsDao.insert(t.toRoomTrip())
        } catch (e: SQLiteConstraintException) {
            // Constraint violations are ignored
        }
    }

    fun observeTrips(): Flow<List<Trip>?> {
        return tripsDao.getAllTripFlow().map { it.toTrips() }
    }

    /** Every stored trip, re-read whenever the trip table changes. */
    fun getTripsFlow(): Flow<List<Trip>?> = observeTrips()

    /** The trips stored for the user (trips recorded signed out are kept under user id 0). */
    fun getAllTripsFlow(userId: Long?): Flow<List<Trip>> =
        tripsDao.getTripsByUserIdFlow(userId?.toInt() ?: 0).map { it.toTrips() }

    /**
     * Emits null while no row has this id.
     */
    fun getTripFlow(id: String): Flow<Trip?> = tripsDao.getTripFlow(id).map { it?.toTrip() }

    suspend fun update(trip: RoomTrip) {
        tripsDao.update(trip)
    }

    suspend fun deleteByTripId(tripId: String) {
        tripsDao.deleteByTripId(tripId)
    }

    /** Moves the trips recorded signed out to the user. */
    suspend fun updateSyncAttempt(userId: Int) = updateTripsWithUserId(userId)

    suspend fun getTrips(
        currentUserId: Int,
        activityTypes: List<ActivityType>?,
        fromDate: Long?,
        toDate: Long?
    ): List<Trip> = getTripsWithFilters(currentUserId, activityTypes, fromDate, toDate)

    suspend fun getTrip(id: String): Trip? {
        return tripsDao.getTripByTripId(id)?.toTrip()
    }

    suspend fun getTripsInProgress(currentUserId: Int): List<Trip> {
        return tripsDao.getTripsInProgress(currentUserId).toTrips()
    }


    /**
     * The branches are tested in order and the first match wins. For example, activityTypes [A]
     * with fromDate 100 and toDate null reaches the second branch, which passes 100 to
     * getTripsWithFiltersBeforeAndByDate. An empty activityTypes list is not null, so it still
     * selects a filtered query.
     */
    suspend fun getTripsWithFilters(
        currentUserId: Int,
        activityTypes: List<ActivityType>?,
        fromDate: Long?,
        toDate: Long?
    ): List<Trip> {
        return when {
            activityTypes != null && fromDate != null && toDate != null -> {
                // The DAO filters on each ActivityType's value, not on the enum itself.
                val activityTypeValues = activityTypes.map { it.value }
                tripsDao.getTripsWithFiltersBetweenAndByDate(
                    currentUserId,
                    activityTypeValues,
                    fromDate,
                    toDate
                ).toTrips()

            }

            activityTypes != null && fromDate != null -> {
                val activityTypeValues = activityTypes.map { it.value }
                tripsDao.getTripsWithFiltersBeforeAndByDate(
                    currentUserId,
                    activityTypeValues,
                    fromDate
                ).toTrips()
            }

            activityTypes != null && toDate != null -> {
                val activityTypeValues = activityTypes.map { it.value }
                tripsDao.getTripsWithFiltersAfterAndByDate(
                    currentUserId,
                    activityTypeValues,
                    toDate
                ).toTrips()
            }

            // This branch is reached only when activityTypes is null and both dates are set.
            fromDate != null && toDate != null -> {
                tripsDao.getTripsBetweenDate(currentUserId, fromDate, toDate).toTrips()
            }

            activityTypes != null -> {
                val activityTypeValues = activityTypes.map { it.value }
                tripsDao.getTripsWithFiltersOnly(currentUserId, activityTypeValues).toTrips()
            }

            fromDate != null -> {
                tripsDao.getTripsAfterDate(
                    currentUserId,
                    fromDate
                ).toTrips()
            }

            toDate != null -> {
                tripsDao.getTripsBeforeDate(
                    currentUserId,
                    toDate
                 ).toTrips()
            }

            else -> {
                // With no filters set, every trip of the user is returned.
                tripsDao.getTripsForUser(currentUserId).toTrips()
            }
        }
    }


    /**
     * Only rows with no localPhotoPath and non-null previewImage bytes are handled. Each
     * successful write clears previewImage and sets the path, so a later call skips that row.
     */
    suspend fun updatePreviewImages() {
        val listOfImagesWithoutLocalPath =
            tripsDao.getAllTrips().filter { trip -> trip.localPhotoPath == null }

        // Counts the preview images handled so far, keeping file names distinct
        var imageIndex = 0
        listOfImagesWithoutLocalPath.forEach { trip ->
            trip.previewImage?.let {
                // Adding imageIndex to the clock keeps the names apart within one run. At time
                // 1000, three images get the numbers 1000, 1001 and 1002 if the clock does not
                // advance.
                val imagePreviewName =
                    "activity_preview_" + (System.currentTimeMillis() + imageIndex) + ".jpeg"
                var path: String? = null
                try {
                    val previewBitmap =
                        BitmapFactory.decodeByteArray(it, 0, it.size)
                    val outputDirectory = File(context.cacheDir, "images")
                    outputDirectory.mkdirs()
                    val outputFile = File(outputDirectory, imagePreviewName)
                    val fOut = FileOutputStream(outputFile)
                    previewBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
                    fOut.close()
                    path = outputFile.path
                } catch (e: Exception) {
                    // The image could not be written; the trip is left unchanged
                }
                // path is non-null only after the file was written and closed.
                if (path != null) {
                    trip.localPhotoPath = path
                    trip.previewImage = null
                    tripsDao.update(trip)
                }
                // The index grows even when writing fails, so names stay distinct after a failure.
                imageIndex++
            }
        }
    }

    /**
     * Reads the rows under user id 0 once and gives each the new userId, one update per row.
     */
    suspend fun updateTripsWithUserId(userId: Int) {
        tripsDao.getTripsByUserIdFlow(0).firstOrNull()?.let {
            it.forEach { trip ->
                trip.currentUserId = userId
                tripsDao.update(trip)
            }
        }
    }
}
