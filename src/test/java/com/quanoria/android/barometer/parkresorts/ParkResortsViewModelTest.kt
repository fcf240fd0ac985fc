/*
 * Tests the park view models without composing any UI. Resorts are either stored in an in-memory
 * Room database or downloaded from StubServer. The view models are then polled with idleUntil,
 * which runs the main looper until a condition holds. Details view models come from details, which
 * also starts a collector on the test scope so their state is produced as it is for the screen.
 * One test covers trails decoded from stored JSON and encoded paths; the other covers the
 * download, which stores the catalogue into the same Room source.
 */
package com.quanoria.android.barometer.parkresorts

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomParkResort
import androidx.compose.ui.graphics.Color
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.datatrip.ParkResortsRepositoryImpl
import com.quanoria.android.apps.networktrip.ApiParkResorts
import com.quanoria.android.apps.networktrip.ApiParkResortsDataSource
import org.junit.AfterClass
import org.junit.BeforeClass
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.ParkResortsDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.lifecycle.SavedStateHandle
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel
import resorts.ParkInfo
import resortui.ParkResortItem
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.signedOutRetrofit

/** Park resorts: the list screen's view model lists the stored resorts and searches them; the details screen's toggles trails. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ParkResortsViewModelTest {
    companion object {
        /**
         * StubServer runs once for the whole class: it is started before the first test and
         * stopped after the last, not restarted per test.
         */
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The scope runs the collectors started by details, the preferences and the download. close
     * cancels it so none of them outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()

    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    /**
     * Declared after the databases and preferences it uses, because Kotlin initialises properties
     * in declaration order. Both the details view models and the download go through its Room
     * source.
     */
    private val repository =
        ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO)
    private val mapRepository =
        MapRepositoryImpl(RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context), RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context)
    private val locationRepository = testLocationRepository()

    private fun viewModel() = ParkResortsViewModel(repository, mapRepository, locationRepository, unused<TemperatureFormatter>(), context)

    /** Runs the main looper until the list is [expected], or five seconds pass. */
    private fun ParkResortsViewModel.await(expected: List<ParkResortItem>): List<ParkResortItem> {
        idleUntil("the list $expected", 5_000, 0) { items.value == expected }
        return items.value
    }

    @Test
    fun aParksTrailsAreDecodedFromTheirStoredPaths() {
        runBlocking { storeResorts() }
        // details(1) opens the first stored park. The wait ends on the first non-null state, and
        // the assertions below then read that one snapshot.
        val loaded = details(1).awaitState { it != null }!!

        assertEquals("Alpine Flow Park", loaded.name)
        assertEquals(listOf("Rooty", "Jump line"), loaded.items.map { it.name })
        // Every trail is shown at first, its route decoded from the stored path.
        assertEquals(listOf(true, true), loaded.items.map { it.selected })
        // The first trail's route comes from its encoded path. The 1e-9 tolerance allows only
        // floating-point rounding.
        val route = loaded.items.first().route.points
        assertEquals(3, route.size)
        assertEquals(38.5, route.first().latitude, 1e-9)
        assertEquals(-120.2, route.first().longitude, 1e-9)
        assertEquals(-126.453, route.last().longitude, 1e-9)
        // No stored length: the legs between the points are summed (two legs, some 800 km); no drop: "-".
        assertEquals("km", loaded.items.first().distance.second)
        assertEquals(800.0, loaded.items.first().distance.first.toDouble(), 50.0)
        // The trail with an empty encoded path sums to zero, shown as "0" in metres.
        assertEquals("0" to "m", loaded.items.last().distance)
        assertEquals("-" to "", loaded.items.first().vertical)
    }

    @Test
    fun theParkDownloadStoresTheCatalogueAndTheDetailsShowEachTrailsLengthDropAndColour() {
        // This network source feeds a ParkResortsRepositoryImpl that shares repository's Room
        // source, so the download lands where details reads.
        val network = ApiParkResortsDataSource(retrofit.create(ApiParkResorts::class.java), unused(), preferences, context)
        ParkResortsRepositoryImpl(network, repository.localSource, preferences, scope).fetch()
        // fetch is not awaited here, so the test runs the main looper until the preferences record
        // that the parks were fetched.
        idleUntil("the download") { runBlocking { preferences.isParkResortsFetched() } }

        // storeResorts is not called in this test, so park 10 can only come from the download.
        val park = details(10).awaitState { it != null }!!
        assertEquals("Riverside Bike Park", park.name)
        // The delta is 0.0, so the latitude must match exactly.
        assertEquals(50.08, park.latitude, 0.0)
        val trail = park.items.first()
        // Length is shown with two decimals in kilometres and the drop in whole metres, for
        // example "1.20" km and "85" m.
        assertEquals(listOf("1.20" to "km", "85" to "m"), listOf(trail.distance, trail.vertical))
        // Color(r, g, b) is fully opaque, so the trail colour must be opaque too.
        assertEquals(Color(0x1E, 0x88, 0xE5), trail.color)
    }

    /** The details of park [id], collected meanwhile as the screen does. */
    private fun details(id: Long) =
        ParkResortDetailsViewModel(repository, mapRepository, locationRepository, preferences, UnitFormatter(context), SavedStateHandle(mapOf("id" to id)))
            .also { viewModel -> scope.launch { viewModel.state.collect {} } }

    /**
     * Writes park 1 with two trails and park 2 with an empty trail text. Every write replaces the
     * resorts through updateResorts.
     */
    private suspend fun storeResorts() {
        // The first trail's path is the polyline format's own example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453).
        val trail = """{"id":%d,"name":"%s","startLatitude":46.0,"startLongitude":7.0,"endLatitude":46.01,"endLongitude":7.01,"encodedPath":"%s"}"""
        database.getParkResortDao().updateResorts(
            listOf(
                RoomParkResort(1, 46.0, 7.0, "Alpine Flow Park", "[" + trail.format(11, "Rooty", "_p~iF~ps|U_ulLnnqC_mqNvxq`@") + "," + trail.format(12, "Jump line", "") + "]"),
                RoomParkResort(2, 47.0, 8.0, "Forest Bike Park", ""),
            )
        )
    }

    /**
     * Runs the main looper until done accepts the current state, or until five seconds pass, and
     * then returns that state. Callers wait for a non-null value, hence their !!.
     */
    private fun ParkResortDetailsViewModel.awaitState(done: (ParkInfo?) -> Boolean): ParkInfo? {
        idleUntil("the park", 5_000, 0) { done(state.value) }
        return state.value
    }
}
