/*
 * Builds a MapViewModel by hand on in-memory Room databases, with the map source read from
 * StubServer. It checks that mapDataFlow joins the current trip's route with the trails of parks
 * near the camera, and that moving the map turns off zooming onto the route. The test seeds the
 * park table before creating the view model and keeps a collector on mapDataFlow. It then drives
 * the view model from its own scope and polls mapDataFlow through await until the expected data
 * arrives.
 */
package com.quanoria.android.apps.map

import android.app.Application
import androidx.lifecycle.viewModelScope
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
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.MapLayerConfig
import ui.map.MapDataUI
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.signedOutRetrofit
import com.quanoria.android.apps.StubServer

/**
 * The map: MapViewModel's map data carries the trip's route and the trails of the parks near the camera
 * (MapScreenTest draws it over the server's tiles).
 */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    /**
     * These fields are rebuilt for each test, because JUnit creates a new instance of the class
     * per test method.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child, such as a preference write, from cancelling the rest
     * of the scope; close cancels it after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()

    /**
     * Closes both databases and cancels the scope, so no preference or Room work outlives the
     * test.
     */
    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    /**
     * One instance is passed both to the repository and to the view model, so both read the same
     * map source.
     */
    private val mapSource = RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context)

    private fun viewModel() = MapViewModel(
        MapRepositoryImpl(mapSource, RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context),
        testLocationRepository(),
        preferences,
        ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
        mapSource,
        unused<TemperatureFormatter>(),
        context
    )

    /** Runs the main looper until [done] holds for the map data, or five seconds pass. */
    private fun MapViewModel.await(done: (MapDataUI) -> Boolean): MapDataUI {
        // Reads mapDataFlow.value repeatedly while the looper runs, so it returns the first value
        // that satisfies done.
        idleUntil("the map data", 5_000, 0) { done(mapDataFlow.value) }
        return mapDataFlow.value
    }

    @Test
    fun theMapShowsTheRouteAndTheTrailsOfNearbyParks() {
        // One park near the camera, one 100 km away; the near one's trail is the polyline format's own example.
        val trail = """[{"id":11,"name":"Rooty","startLatitude":46.0,"startLongitude":7.0,"endLatitude":46.01,"endLongitude":7.01,"encodedPath":"_p~iF~ps|U_ulLnnqC_mqNvxq`@"}]"""
        // The parks are inserted before the view model exists, so the first park lookup already
        // finds them.
        runBlocking {
            database.getParkResortDao().updateResorts(
                listOf(RoomParkResort(1, 46.0, 7.0, "Alpine Flow Park", trail), RoomParkResort(2, 47.0, 8.0, "Forest Bike Park", trail))
            )
        }
        val viewModel = viewModel()
        // Keeps a collector on mapDataFlow so its value keeps updating while await polls it; it is
        // cancelled at the end of the test.
        val collecting = viewModel.viewModelScope.launch { viewModel.mapDataFlow.collect {} }

        // The camera rests near the first park (as CameraParksTracker reports it); a running trip draws its route.
        viewModel.viewModelScope.launch {
            // The camera is 0.01° from the first park in each coordinate and about 1° from the
            // second, so only the first is expected in the result.
            viewModel.checkForParksWithCameraLocation(GeoPoint(46.01, 7.01))
            viewModel.updateRoute(MapLayerConfig(46.0 to 7.0, listOf(46.0 to 7.0, 46.001 to 7.001), null, emptyList(), emptyList(), true))
        }
        // Route and parks can arrive in separate emissions, so the wait is for both.
        val data = viewModel.await { it.route != null && it.parkResorts.isNotEmpty() }

        // Each latitude-longitude pair of the layer becomes a GeoPoint, in the same order.
        assertEquals(listOf(GeoPoint(46.0, 7.0), GeoPoint(46.001, 7.001)), data.route!!.points)
        // A fresh route starts with zoomOnRoute true, so the camera is pulled onto it.
        assertTrue(data.route!!.zoomOnRoute)
        assertEquals(listOf("Alpine Flow Park"), data.parkResorts.map { it.name })
        val route = data.parkResorts.single().routes.single()
        assertEquals("Rooty", route.name)
        // Three points whose first latitude is 38.5 means the trail follows its encodedPath, not
        // its start and end fields, which are at 46.0.
        assertEquals(3, route.points.size)
        assertEquals(38.5, route.points.first().latitude, 1e-9)

        // Once the user moves the map, a new route no longer pulls the camera onto it.
        viewModel.viewModelScope.launch { viewModel.onMapMove() }
        val moved = viewModel.await { it.route?.zoomOnRoute == false }
        assertEquals(false, moved.route!!.zoomOnRoute)
        collecting.cancel()
    }
}
