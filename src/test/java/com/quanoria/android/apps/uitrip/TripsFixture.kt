/*
 * Assembles the trip storage stack once per test. It uses an in-memory Room database, settings on
 * a coroutine scope of their own, and a trip server that refuses every call as signed out. The
 * trips repository sits over the database's data sources, and an account repository over both.
 * Subclasses build further collaborators on these same instances, and test code reads them
 * directly. Teardown runs in a fixed order, view models, then the database, then the settings
 * scope, so work launched above a store ends before the store goes away.
 */
package com.quanoria.android.apps.uitrip

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.networktrip.TripEventMarker
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomQuickRidesDataSource
import com.quanoria.android.apps.roomtrip.RoomTalvaRiaDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.roomtrip.RoomWaypointsDataSource
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import com.quanoria.android.apps.roomtrip.dao.TripDao
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.unused
import geo.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.rules.ExternalResource
import result.ErrorResult
import result.Result2
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint2
import trip.TripWithData
import java.io.File
import com.quanoria.android.apps.testPreferences

/** Flat water: no climbs (the elevation analyzer the DI binds is checked on its own). */
object FlatWater : GeoUtils {
    /**
     * Ignores both the points and the distance and always returns the same summary of zeros and
     * empty lists.
     */
    override fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?) =
        ElevationSummary(emptyList(), emptyList(), 0f, 0f, 0, 0, 0f, 0f, 0.0, 0, 0)

    /**
     * Delegates to analyze, which never depends on its input.
     */
    override fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?) = analyze(tripPoints, totalTripDistance)
}

/**
 * The trips repository as ProviderFactory branch 0 builds it: Room in memory, the settings store, a
 * signed-out trip server and [geoUtils]; the signed-out account reads the settings store. A rule
 * (`@get:Rule val stored = TripsFixture()`): it closes the database after each test.
 */
open class TripsFixture(geoUtils: GeoUtils = FlatWater, mainThreadQueries: Boolean = false) : ExternalResource() {
    val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The SupervisorJob keeps one failing child from cancelling the settings store's other work;
     * the scope is cancelled last in after().
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .apply { if (mainThreadQueries) allowMainThreadQueries() }.build()
    val preferences = testPreferences(scope)

    /** What the trip server answers a signed-out user. */
    val signedOutServer = object : TripEventMarker {
        // Every call returns NotLoggedIn, so the repository's remote paths always fail and only
        // Room holds trips.
        override suspend fun getTrips(): Result2<List<Trip>> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun getTrip(id: String): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun addTrip(tripWithData: TripWithData): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun updateTrip(tripWithData: TripWithData): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun removeTrip(trip: Trip): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun uploadFile(file: File): Result2<String?> = ErrorResult(CommonFailure.NotLoggedIn)
    }

    /**
     * Repository work runs on Dispatchers.IO, so tests read its results through runBlocking or by
     * polling.
     */
    internal val trips = TripsRepositoryImplementation(
        RoomTripsDataSource(database.getTripDao(), context),
        RoomTripPointsDataSource(database.getTripPointDao() as RouteDao),
        RoomTalvaRiaDataSource(database.getTalvaRiaDao() as TalvaRiaAdapters),
        RoomQuickRidesDataSource(database.getQuickTripDao() as TripDao),
        RoomPhotosDataSource(database.getPhotoDao() as LocationDao),
        RoomWaypointsDataSource(database.getWaypointDao() as WaypointAdapters),
        signedOutServer,
        Authenticator(preferences),
        preferences,
        geoUtils,
        Dispatchers.IO,
    )
    /**
     * Declared after trips because the account repository takes the trips repository.
     */
    val accountRepository = AccountRepositoryImpl(unused<AccountDataSource>(), preferences, trips)

    /**
     * The view models a test builds over these stores: cleared before the database closes, as a
     * screen's store clears them, so no work they launched outlives the test.
     */
    val viewModels = ViewModelStore()

    override fun after() {
        // Clearing calls each view model's onCleared and cancels its viewModelScope while the
        // database is still open.
        viewModels.clear()
        database.close()
        // Cancelled after the database closes, which ends the settings store's coroutines.
        scope.cancel()
    }
}
