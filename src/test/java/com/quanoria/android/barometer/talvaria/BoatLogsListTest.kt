package com.quanoria.android.barometer.talvaria

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.UnitFormatter
import app.prefs.holder.PrefsHolder
import boat.BoatServicesStatus
import boat.TalvaRia
import clock.ClockSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.datatrip.TripFlowRepository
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
import com.quanoria.android.apps.sytavia.model.BoatEmoji
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import geo.GeoUtils
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint2
import trip.TripWithData

/**
 * The boat log list of a saved trip (boat_logs_list_route/tripId=...): BoatLogsScreen over
 * BoatLogsListViewModel, reading the trip through the trips repository as DI builds it (Room,
 * signed out).
 */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BoatLogsListTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15),
    )

    /** A dependency the screen takes but does not call for a saved trip. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val flatWater = object : GeoUtils {
        override fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?) =
            ElevationSummary(emptyList(), emptyList(), 0f, 0f, 0, 0, 0f, 0f, 0.0, 0, 0)

        override fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?) = analyze(tripPoints, totalTripDistance)
    }

    private val repository = TripsRepositoryImplementation(
        RoomTripsDataSource(database.getTripDao(), context),
        RoomTripPointsDataSource(database.getTripPointDao() as RouteDao),
        RoomTalvaRiaDataSource(database.getTalvaRiaDao() as TalvaRiaAdapters),
        RoomQuickRidesDataSource(database.getQuickTripDao() as TripDao),
        RoomPhotosDataSource(database.getPhotoDao() as LocationDao),
        RoomWaypointsDataSource(database.getWaypointDao() as WaypointAdapters),
        unused<TripEventMarker>(),
        Authenticator(preferences),
        preferences,
        flatWater,
        Dispatchers.IO,
    )

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    @Test
    fun aTripsLogEntryIsListedOpensByItsIdAndShowsItsEdit() {
        val tripId = UUID.randomUUID()
        val trip = Trip(
            tripId, 0, "Bay", false, Date(1_000), Date(1_000), ActivityType.BOAT, 120_000, 0, 30f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        )
        // The jib went up with the engine running, as the log screen writes it.
        val log = TalvaRia(
            UUID.randomUUID(), tripId, Date(1_500), 45.001, 13.0, "Jib ${BoatEmoji.UP.emoji}", null, 1_500, 10f,
            BoatServicesStatus(true, 1_500, ""), null,
        )
        runBlocking { repository.addTrip(TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), listOf(log)), true) }

        val viewModel = BoatLogsListViewModel(
            unused<TripFlowRepository>(), repository, UnitFormatter(context), context,
            SavedStateHandle(mapOf("tripId" to tripId.toString())),
        )
        var opened: UUID? = null
        composeRule.setContent {
            BoatLogsScreen(onGoBack = {}, routeNavigator = { opened = it }, viewModel = viewModel)
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(log.notes).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(log.notes).performClick()
        assertEquals(log.id, opened)

        // The entry is edited (engine stopped): the list shows it in place of the old text.
        val edited = log.copy(notes = log.notes + " " + "Engine ${BoatEmoji.DOWN.emoji}", engineStatus = BoatServicesStatus(false, 1_500, ""))
        runBlocking { repository.modifyTrip(TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), listOf(edited)), true) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(edited.notes).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, composeRule.onAllNodesWithText(log.notes).fetchSemanticsNodes().size)
    }
}
