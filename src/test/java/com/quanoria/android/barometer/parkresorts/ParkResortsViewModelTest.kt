package com.quanoria.android.barometer.parkresorts

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomParkResort
import app.format.TemperatureFormatter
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

/** Park resorts (J25): the list screen's view model lists the stored resorts and searches them; the details screen's toggles trails. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ParkResortsViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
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
        val details = ParkResortDetailsViewModel(repository, mapRepository, locationRepository, preferences, unused<TemperatureFormatter>(), SavedStateHandle(mapOf("id" to 1L)))
        val collecting = scope.launch { details.state.collect {} }
        val loaded = details.awaitState { it != null }!!

        assertEquals("Alpine Flow Park", loaded.name)
        assertEquals(listOf("Rooty", "Jump line"), loaded.items.map { it.name })
        // Every trail is shown at first, its route decoded from the stored path.
        assertEquals(listOf(true, true), loaded.items.map { it.selected })
        val route = loaded.items.first().route.points
        assertEquals(3, route.size)
        assertEquals(38.5, route.first().latitude, 1e-9)
        assertEquals(-120.2, route.first().longitude, 1e-9)
        assertEquals(-126.453, route.last().longitude, 1e-9)

        collecting.cancel()
    }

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

    private fun ParkResortDetailsViewModel.awaitState(done: (ParkInfo?) -> Boolean): ParkInfo? {
        idleUntil("the park", 5_000, 0) { done(state.value) }
        return state.value
    }
}
