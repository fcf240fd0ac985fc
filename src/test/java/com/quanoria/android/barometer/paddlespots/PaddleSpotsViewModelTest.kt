/*
 * Builds PaddleSpotsViewModel on in-memory Room databases holding three stored spots. The test
 * collects its data flow on the IO scope so the flow stays active, then drives it through
 * onSelectRange and onSpotClick, checking the listed spots after each call. The await extension
 * runs the main looper while feeding a GPS fix at 60.16, 24.95, until a condition on the loaded
 * PaddleSpots holds, and returns that state. The calls must go in order: each await waits for the
 * state that the call before it leads to.
 */
package com.quanoria.android.barometer.paddlespots

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomRalneNo
import app.format.TemperatureFormatter
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.PaddleSpotsRepository
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.PaddleSpotsDataSource
import com.quanoria.android.apps.networktrip.ParkResortsDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.roomtrip.RoomPaddleSpotsDataSource
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import com.quanoria.android.apps.roomtrip.dao.RalneNoAdapters
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralneno.PaddleSpots
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.signedOutRetrofit

/** Paddle spots: the screen's view model lists the stored spots around the phone's position, by range, and selects one. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PaddleSpotsViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()
    private val locationRepository = testLocationRepository()

    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    /**
     * Same wiring as the screen test, except the TemperatureFormatter, which comes from unused
     * since no screen is drawn here.
     */
    private fun viewModel() = PaddleSpotsViewModel(
        ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
        MapRepositoryImpl(RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context), RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context),
        locationRepository,
        preferences,
        PaddleSpotsRepository(unused<PaddleSpotsDataSource>(), RoomPaddleSpotsDataSource(database.getRalneNoDao() as RalneNoAdapters, context), preferences, Dispatchers.IO),
        AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, unused<TripCallback>()),
        unused<TemperatureFormatter>(),
        SavedStateHandle(),
    )

    /** Runs the main looper, the phone at the harbour, until [done] holds for the shown spots, or five seconds pass. */
    private fun PaddleSpotsViewModel.await(done: (PaddleSpots) -> Boolean): PaddleSpots {
        // The phone stays at the harbour; the fix is fed again until the screen's flows listen.
        idleUntil("the spots", 5_000, 0, {
            // A new fix stamped with the current time on every poll.
            shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 60.16
                longitude = 24.95
                time = System.currentTimeMillis()
            })
        }) { (data.value as? PaddleSpotsLoaded)?.data?.let(done) == true }
        // Read again after the wait. The condition above held only for a PaddleSpotsLoaded value.
        return (data.value as PaddleSpotsLoaded).data
    }

    @Test
    fun storedSpotsAroundThePhoneAreListedByRangeAndOneIsSelected() {
        // The spots go in before the view model is built, so its first load has them.
        runBlocking {
            (database.getRalneNoDao() as RalneNoAdapters).insertAll(
                listOf(
                    // About 550 m and 5.5 km north of the phone, and one far away.
                    RoomRalneNo(1, "Old Mill Launch", 60.165, 24.95, "Baltic", """[{"id":7,"title":"Parking"}]"""),
                    RoomRalneNo(2, "Lake Beach", 60.21, 24.95, null, ""),
                    RoomRalneNo(3, "Far Bay", 63.0, 27.0, null, ""),
                )
            )
        }
        // Granted before the view model is built, so the fed fixes can reach it.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val viewModel = viewModel()
        // Collecting keeps the data flow's upstream running, as a shown screen would. The job is
        // cancelled at the end of the test.
        val collecting = scope.launch { viewModel.data.collect {} }
        // Before any fix has arrived, the state is still PaddleSpotsLoading.
        assertEquals(PaddleSpotsLoading, viewModel.data.value)

        // The first range is the slider's widest, 100 km.
        val wide = viewModel.await { it.spots.size == 2 }
        // Compared as sets, since the list's order is not checked here.
        assertEquals(setOf("Old Mill Launch", "Lake Beach"), wide.spots.map { it.name }.toSet())
        // The centre is the fed fix's latitude.
        assertEquals(60.16, wide.centerLocation.latitude, 1e-9)

        // At 2 km, Lake Beach (about 5.5 km away) drops out and Old Mill Launch (about 550 m away)
        // stays.
        viewModel.onSelectRange(2_000f)
        val near = viewModel.await { it.spots.size == 1 }
        assertEquals(listOf("Old Mill Launch"), near.spots.map { it.name })
        // The stored features JSON becomes a list of titles, here just Parking.
        assertEquals(listOf<Any>("Parking"), near.spots.single().features)
        // The chosen range shows up as the state's radius.
        assertEquals(2_000f, near.radius.radius)

        // The selection shows up in data only later, hence the await below.
        viewModel.onSpotClick(near.spots.single())
        assertEquals("Old Mill Launch", viewModel.await { it.selectedSpot != null }.selectedSpot!!.name)
        // Stops the collector before the test ends. close() would also cancel it along with the
        // scope.
        collecting.cancel()
    }
}
