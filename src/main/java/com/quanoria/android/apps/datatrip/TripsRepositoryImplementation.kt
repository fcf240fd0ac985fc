/*
 * Keeps trips and their dependent rows (trip points, boat logs, quick rides, photos, waypoints) in
 * local data sources and in step with a network source. Filter changes go into filtersState, and
 * tripsWithFilters turns them and the stored trips into TripWithData lists with map bounds. The
 * init block starts that pipeline, copies a preference value into syncAttempt and runs one
 * synchronization. Whole-trip writes go through addTripWithDataLocally, which replaces all rows of
 * a trip under a mutex. Single-trip reads go through handleCacheTrip, which uses a ten-minute
 * fetch time per trip to choose between the server copy and the local one.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.roomtrip.RoomQuickRidesDataSource
import com.quanoria.android.apps.networktrip.TripEventMarker
import com.quanoria.android.apps.roomtrip.RoomTalvaRiaDataSource
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.roomtrip.RoomWaypointsDataSource
import geo.GeoUtils
import mapper.toRoomTrip
import trip.Trip
import trip.TripWithData
import result.ErrorResult
import outcome.Result
import result.SuccessResult
import result.SuccessResponse
import result.ErrorResponse
import app.filter.DateFilterAll
import app.filter.Filters
import app.filter.includes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

/**
 * Serves both as the TripsRepository for callers and as a TripCallback that receives synced trips
 * through syncTrip.
 */
internal class TripsRepositoryImplementation constructor(

        private val localStore: RoomTripsDataSource,
        private val tripDetailsDao: RoomTripPointsDataSource,
        private val noteDao: RoomTalvaRiaDataSource,
        private val quickTripStore: RoomQuickRidesDataSource,
        private val photosDataSource: RoomPhotosDataSource,
        private val waypointStore: RoomWaypointsDataSource,
        private val networkSource: TripEventMarker,
        private val authenticator: AuthenticationInfo,
        private val preferences: FlowMarker,
        private val geoUtils: GeoUtils,
        dispatcher: CoroutineDispatcher,

) : TripCallback, TripsRepository {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The empty handler swallows
     * any uncaught exception from a launched block, so failures in updateFilters, syncTrip or init
     * leave no trace.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    override var lastSyncTime: Long = 0
    /**
     * Written by the init collector and read by synchronize and getTripsInProgress. A null
     * preference value maps to 0.
     */
    private var syncAttempt: Int = 0

    /**
     * One replacement of a stored trip at a time: the service's periodic save and the save action
     * may both replace the same trip, and two interleaved delete-then-insert runs store its rows twice.
     */
    private val localWrites = Mutex()

    /**
     * Maps a trip id string to the millisecond time of its last successful server fetch. A missing
     * entry reads as 0, so the first lookup of a trip always counts as expired.
     */
    private val lastFetchTimes = mutableMapOf<String, Long>()
    /**
     * The starting value has null activity types, which tripsWithFilters treats as keeping every
     * type.
     */
    val filtersState = MutableStateFlow(Filters(null, DateFilterAll))


    override fun updateFilters(filters: Filters) {
        // The assignment runs later on the scope's dispatcher, so the filter changes after this
        // call returns. As a StateFlow it emits nothing when the new value equals the current one.
        scope.launch {
            filtersState.value = filters
        }
    }

    /**
     * Keeps only trips whose activity type is among the filter's; a null list keeps all trips. The second
     * combine ignores its value and only serves to rebuild the list whenever the trips table
     * emits.
     */
    val tripsWithFilters = filtersState.combine(
            preferences.tripsFlow
                    .flatMapLatest { localStore.getAllTripsFlow(it) }
    ) { filters, trips ->
        trips.filter { trip ->
            (filters.activityTypes == null || filters.activityTypes.contains(trip.activityType)) && filters.timeSpan.includes(trip.date.time)
        }
    }.combine(localStore.getTripsFlow()) { trips, _ ->
        trips.mapNotNull { getTripWithData(it) }
    }.onEach { trips ->
        trips.forEach {
            // This runs on every emission and mutates the Trip objects in place, so the bounds
            // come from the points that getTripWithData has just read.
            it.trip.mapBounds = geoUtils.analyze(it.tripPoints, it.trip.distance)
        }
    }

    /**
     * The three launches run concurrently, so synchronize can run before the collector has stored
     * syncAttempt and may still read 0.
     */
    init {
        scope.launch {
            // collect() with no action runs the chain only for its effects: it keeps the combined
            // flows subscribed and runs the onEach bounds analysis.
            tripsWithFilters.collect()
        }
        // The stored user id as it changes: the trips read and synchronized are that user's.
        scope.launch {
            preferences.tripsFlow.collect { syncAttempt = it?.toInt() ?: 0 }
        }
        scope.launch(Dispatchers.IO) {
            synchronize()
        }
    }

    override suspend fun synchronize() {

        // When the user is not logged in, nothing is read or uploaded.
        if (!authenticator.isLoggedIn()) {
            return
        }
        // syncAttempt is the stored user id (0 while signed out): trips stored while signed out
        // go to the signed-in user first.
        if (0 == syncAttempt) {
            synchronizeTrips()
        } else {
            // Both branches upload. The non-zero branch first passes the value to
            // updateSyncAttempt.
            localStore.updateSyncAttempt(syncAttempt)
            synchronizeTrips()
        }
    }

    // Uploads the local trips that the server does not know yet.
    suspend fun synchronizeTrips() {
        println("========== trips repo sync")
        // This shadows the field and reads the value fresh from preferences.getSyncAttempt, so it
        // can differ from the field that synchronize checked.
        val syncAttempt = preferences.getSyncAttempt()?.toInt() ?: 0
        try {
            // Any exception in the fetch or the comparison ends the whole synchronization silently
            // through the outer catch.
            val serverRes = networkSource.getTrips()

            if (serverRes !is SuccessResult) {
                return // failed to sync
            }

            val serverTrips = serverRes.data
            val localTrips = localStore.getTrips(syncAttempt, null, null, null)
            // Matches by id only. For example, local ids a, b, c against server id b leave a and c
            // to upload.
            val newTrips = localTrips.filter { localTrip -> serverTrips.none { it.id == localTrip.id } }
            if (newTrips.isEmpty()) {
                return // nothing to upload
            }

            // Uploads run one after another, and a failure of one trip does not stop the rest.
            newTrips.forEach { trip ->
                val tripWithData = getTripWithData(trip)
                if (tripWithData != null) {
                    try {
                        val uploadResult = networkSource.addTrip(tripWithData)
                        if (uploadResult is SuccessResult) {
                            // The flag is set and written back only after a successful upload. It
                            // mutates the Trip object from the local list.
                            trip.isFromSync = true
                            localStore.update(trip.toRoomTrip())
                        }
                    } catch (e: Exception) {
                        // a failed upload is retried on the next synchronization
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Inserts the dependent rows without deleting first and without localWrites, and it never
     * writes the trip row itself. Photos go through addPhotosFromSync rather than addPhotos.
     */
    suspend fun synchronizeTripData(trip: TripWithData) {
        trip.tripPoints.let { tripDetailsDao.addTripPoints(it) }
        trip.boatLogs.let { noteDao.addBoatLogs(it) }
        quickTripStore.addQuickRides(trip.quickRides)
        photosDataSource.addPhotosFromSync(trip.tripPoints.map { it.photos }.flatten())
        trip.waypoints.let { waypointStore.saveWaypoints(it) }
    }

    override fun syncTrip(trip: TripWithData) {
        // Fire-and-forget: it returns before the rows are written, and errors end in the scope's
        // empty handler.
        scope.launch(Dispatchers.IO) {
            synchronizeTripData(trip)
        }
    }

    override suspend fun archiveTrip(trip: Trip) {
        // Mutates the caller's trip before storing it, so the caller sees the HISTORY state
        // afterwards.
        trip.state = TripState.HISTORY
        val tripRoom = trip.toRoomTrip()
        localStore.update(tripRoom)
    }

    /**
     * flatMapLatest drops the previous query whenever tripsFlow emits. Only trips in the HISTORY
     * state pass.
     */
    override fun getAllTripsFlow(): Flow<List<Trip>> = preferences.tripsFlow
            .flatMapLatest { localStore.getAllTripsFlow(it) }
            .map { trips -> trips.filter { it.state == TripState.HISTORY } }

    override fun getTripFlow(id: String): Flow<TripWithData?> = localStore.getTripFlow(id)
            .filter { it != null }
            .map { trip -> trip?.let { getTripWithData(it) } }
            .map { tripWithData ->
                tripWithData?.also { it.trip.mapBounds = geoUtils.analyze(it.tripPoints, it.trip.distance) }
            }

    override suspend fun addTrip(trip: TripWithData, local: Boolean): Result<TripWithData> {
        // The state is set before any branch runs, so every stored copy, local or server, is in
        // HISTORY.
        trip.trip.state = TripState.HISTORY
        if (local) {
            addTripWithDataLocally(trip)
            return SuccessResponse(trip)
        }
        // Every path ends in SuccessResponse. A server error or an exception stores and returns
        // the caller's copy.
        return try {
            when (val result = networkSource.addTrip(trip)) {
                is SuccessResult -> {
                    val serverTrip = result.data
                    // The server copy keeps the caller's waypoints before it is stored.
                    serverTrip.trip.waypoints = trip.trip.waypoints
                    addTripWithDataLocally(serverTrip)
                    SuccessResponse(serverTrip)
                }
                is ErrorResult -> {
                    addTripWithDataLocally(trip)
                    SuccessResponse(trip)
                }
            }
        } catch (e: Exception) {
            addTripWithDataLocally(trip)
            SuccessResponse(trip)
        }
    }

    override suspend fun modifyTrip(trip: TripWithData, local: Boolean): Result<TripWithData> {
        if (local) {
            addTripWithDataLocally(trip)
            return SuccessResponse(trip)
        }
        try {
            // The server's reply is ignored. Only a thrown exception is caught, and the local
            // write below happens either way.
            networkSource.updateTrip(trip)
        } catch (e: Exception) {
            // the trip is still stored locally when the server update fails
        }
        addTripWithDataLocally(trip)
        return SuccessResponse(trip)
    }

    // Replaces any stored copy of the trip with the given data.
    suspend fun addTripWithDataLocally(trip: TripWithData) = localWrites.withLock {
        // Deleting first under the lock means the inserts below always start from an empty set of
        // rows for this trip id.
        removeTripWithDataLocally(trip)

        // The trip row is written before its dependents, which is the reverse of the deletion
        // order.
        localStore.addTrip(trip.trip)
        tripDetailsDao.addTripPoints(trip.tripPoints)

        noteDao.addBoatLogs(trip.boatLogs)

        quickTripStore.addQuickRides(trip.quickRides)

        waypointStore.saveWaypoints(trip.waypoints)

        photosDataSource.addPhotos(trip.tripPoints.map { it.photos }.flatten())
    }

    override suspend fun removeTrip(trip: TripWithData) {
        try {
            // This path calls removeTripWithDataLocally outside localWrites, so it can interleave
            // with a locked replacement of the same trip.
            networkSource.removeTrip(trip.trip)
        } catch (e: Exception) {
            // the trip is removed locally even if the server call fails
        }
        removeTripWithDataLocally(trip)
    }

    suspend fun removeTripWithDataLocally(trip: TripWithData) {
        // Dependent rows are deleted before the trip row itself, all by the trip's id: the
        // domain objects carry no row key.
        photosDataSource.deleteByTripId(trip.trip.id.toString())

        waypointStore.deleteByTripId(trip.trip.id.toString())

        quickTripStore.deleteByTripId(trip.trip.id.toString())

        tripDetailsDao.deleteByTripId(trip.trip.id.toString())
        // Unlike the other sources, noteDao takes the id as is rather than as a string.
        noteDao.deleteByTripId(trip.trip.id)
        localStore.deleteByTripId(trip.trip.id.toString())
    }


    override suspend fun getTripWithDetails(tripId: String): Result<TripWithData> {
        // A trip with no local row is reported as NotFound without asking the server.
        val trip = localStore.getTrip(tripId) ?: run {
            return ErrorResponse(CommonFailure.NotFound)
        }
        val result = handleCacheTrip(trip)
        // On success the bounds are computed again from the returned points. Any error result is
        // passed on unchanged.
        if (result is SuccessResponse) {
            val details = result.data.tripPoints
            val tripData = result.data.trip
            tripData.mapBounds = geoUtils.analyze(details, tripData.distance)
            return SuccessResponse(result.data)
        }
        return result
    }

    override suspend fun getTripWithData(trip: Trip): TripWithData? {
        // Each source is read through the first emission of its flow, and an absent emission
        // becomes an empty list.
        val tripPoints = tripDetailsDao.getTripPointsForTrip(trip.id).firstOrNull() ?: emptyList()
        val photos = photosDataSource.getPhotosForTrip(trip.id.toString())
        // attach to every trip point the photos taken at it
        tripPoints.forEachIndexed { index, tripPoint ->
            val tripPointPhotos = photos.filter { it.tripPointId == tripPoint.id }
            // A point with no matching photos keeps whatever photos list it already had.
            if (tripPointPhotos.isNotEmpty()) {
                tripPoints[index].photos = tripPointPhotos
            }
        }
        val quickTrips = quickTripStore.getQuickRidesFlow(trip.id.toString()).firstOrNull() ?: emptyList()
        val waypoints = waypointStore.getWaypointsFlow(trip.id.toString()).firstOrNull() ?: emptyList()
        val talvaRia = noteDao.getBoatLogsFlow(trip.id).firstOrNull() ?: emptyList()
        // segments is always empty here.
        return TripWithData(
                trip = trip,
                tripPoints = tripPoints,
                quickRides = quickTrips,
                waypoints = waypoints,
                segments = emptyList<Any>(),
                boatLogs = talvaRia,
                 )
    }


    suspend fun getTripsInProgress(): List<TripWithData> {
        // Uses the syncAttempt field, not the fresh preference value used by synchronizeTrips.
        return localStore.getTripsInProgress(syncAttempt)
                .mapNotNull { getTripWithData(it) }
    }


    suspend fun handleCacheTrip(trip: Trip): Result<TripWithData> {
        val now = System.currentTimeMillis()

        val lastFetched = lastFetchTimes[trip.id.toString()] ?: 0L
        // The threshold is 600,000 ms. With a fetch at 1,000,000, a call at 1,500,000 gives
        // 500,000 and counts as fresh, while one at 1,700,000 gives 700,000 and counts as expired.
        val isExpired = now - lastFetched > TimeUnit.MINUTES.toMillis(10)

        return if (isExpired) {
            // the cached copy is outdated: prefer the server copy, fall back to the local one
            try {
                val tripId = trip.id.toString()
                when (val result = networkSource.getTrip(tripId)) {
                    is SuccessResult -> {
                        val tripData = result.data
                        tripData.trip.waypoints = trip.waypoints
                        // On this expired path the server copy fully replaces the stored rows
                        // under the lock. The sorting afterwards affects only the returned list.
                        addTripWithDataLocally(tripData)
                        tripData.tripPoints = tripData.tripPoints.sortedBy { it.id }
                        // The fetch time is recorded under the original id, even when the trip was
                        // found under its upper-case id.
                        lastFetchTimes[trip.id.toString()] = now
                        SuccessResponse(tripData)
                    }
                    is ErrorResult -> {
                        // Only NotFound triggers the upper-case retry. Any other error falls back
                        // to the local copy.
                        if (result.exception == CommonFailure.NotFound) {
                            // the server may know the trip under its upper-case id
                            when (val upperCaseResult = networkSource.getTrip(trip.id.toString().uppercase())) {
                                is SuccessResult -> {
                                    val tripData = upperCaseResult.data
                                    tripData.trip.waypoints = trip.waypoints
                                    addTripWithDataLocally(tripData)
                                    tripData.tripPoints = tripData.tripPoints.sortedBy { it.id }
                                    lastFetchTimes[trip.id.toString()] = now
                                    SuccessResponse(tripData)
                                }
                                is ErrorResult -> {
                                    val localTrip = getTripWithData(trip)
                                    if (localTrip != null) {
                                        localTrip.tripPoints = localTrip.tripPoints.sortedBy { it.id }
                                        SuccessResponse(localTrip)
                                    } else {
                                        ErrorResponse(upperCaseResult.exception)
                                    }
                                }
                            }
                        } else {
                            val localTrip = getTripWithData(trip)
                            if (localTrip != null) {
                                localTrip.tripPoints = localTrip.tripPoints.sortedBy { it.id }
                                SuccessResponse(localTrip)
                            } else {
                                ErrorResponse(result.exception)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the network or from addTripWithDataLocally both fall back to the
                // local copy.
                val localTrip = getTripWithData(trip)
                if (localTrip != null) {
                    localTrip.tripPoints = localTrip.tripPoints.sortedBy { it.id }
                    SuccessResponse(localTrip)
                } else {
                    ErrorResponse(Failure.UnknownFailure)
                }
            }
        } else {
            // On the fresh path the local copy is tried first, and the server is asked only when
            // there is none.
            val localTrip = getTripWithData(trip)

            if (localTrip != null) {
                localTrip.tripPoints = localTrip.tripPoints.sortedBy { it.id }
                return SuccessResponse(localTrip)
            }

            try {
                when (val result = networkSource.getTrip(trip.id.toString())) {
                    is SuccessResult -> {
                        val tripData = result.data
                        tripData.trip.waypoints = trip.waypoints
                        // Here the server data is stored through synchronizeTripData, which adds
                        // rows without deleting them and without writing the trip row.
                        synchronizeTripData(tripData)
                        tripData.tripPoints = tripData.tripPoints.sortedBy { it.id }
                        lastFetchTimes[trip.id.toString()] = now
                        SuccessResponse(tripData)
                    }
                    is ErrorResult -> {
                        // Unlike the expired path, a non-NotFound error here is returned directly
                        // with no local fallback.
                        if (result.exception != CommonFailure.NotFound) {
                            return ErrorResponse(result.exception)
                        }
                        // the server may know the trip under its upper-case id
                        when (val upperCaseResult = networkSource.getTrip(trip.id.toString().uppercase())) {
                            is SuccessResult -> {
                                val tripData = upperCaseResult.data
                                tripData.trip.waypoints = trip.waypoints
                                synchronizeTripData(tripData)
                                tripData.tripPoints = tripData.tripPoints.sortedBy { it.id }
                                lastFetchTimes[trip.id.toString()] = now
                                SuccessResponse(tripData)
                            }
                            is ErrorResult -> ErrorResponse(upperCaseResult.exception)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception on this path becomes UnknownFailure.
                ErrorResponse(Failure.UnknownFailure)
            }
        }
    }

}
