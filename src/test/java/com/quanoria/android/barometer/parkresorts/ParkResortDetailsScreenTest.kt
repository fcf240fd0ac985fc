/*
 * Drives the park details screen end to end under Robolectric. One park with two trails is written
 * to an in-memory Room database, a real ParkResortDetailsViewModel reads it through the
 * Room-backed repository, and the composed route is then tapped. Every check waits on either the
 * semantics tree or the view model's state, because loading runs on Dispatchers.IO and not on the
 * test thread. The databases and the coroutine scope belong to one test instance and are released
 * in close.
 */
package com.quanoria.android.barometer.parkresorts

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomParkResort
import app.format.UnitFormatter
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.ParkResortsDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsRoute
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.signedOutRetrofit
import com.quanoria.android.apps.osmdroidTileCache

/** A park's screen: its name and trails under the map of the trails; a tapped trail is hidden from the map and "Select all" shows every trail again. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ParkResortDetailsScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. The scope is handed to the
     * preferences and cancelled in close, which ends whatever was launched in it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * JUnit builds a fresh test instance for every test, so each test starts with empty in-memory
     * databases and sees only the rows it writes.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()

    @Before
    fun tileCache() {
        osmdroidTileCache()
    }

    @After
    fun close() {
        // Each test instance opens its own databases, so they are closed here after every test.
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    @Test
    fun aTappedTrailIsHiddenAndSelectAllShowsEveryTrail() {
        // The first trail's path is the polyline format's own example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453).
        val trail = """{"id":%d,"name":"%s","startLatitude":46.0,"startLongitude":7.0,"endLatitude":46.01,"endLongitude":7.01,"encodedPath":"%s"}"""
        // The write must finish before the view model is built and the screen composed, so it
        // blocks the test thread.
        runBlocking {
            database.getParkResortDao().updateResorts(
                listOf(RoomParkResort(1, 46.0, 7.0, "Alpine Flow Park", "[" + trail.format(11, "Rooty", "_p~iF~ps|U_ulLnnqC_mqNvxq`@") + "," + trail.format(12, "Jump line", "") + "]"))
            )
        }
        // The view model picks the park by the "id" entry. Its value, 1L, must match the id of the
        // RoomParkResort stored above.
        val viewModel = ParkResortDetailsViewModel(
            ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
            MapRepositoryImpl(RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context), RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context),
            testLocationRepository(),
            preferences,
            UnitFormatter(context),
            SavedStateHandle(mapOf("id" to 1L)),
        )
        composeRule.setContent {
            ParkResortDetailsRoute(onBackClicked = {}, padding = null, viewModel = viewModel)
        }
        // onNodeWithText fails at once when no node matches. The test therefore first waits up to
        // five seconds for the first trail's name to be composed.
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Rooty")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Alpine Flow Park").assertExists()
        composeRule.onNodeWithText("Jump line").assertExists()

        composeRule.onNodeWithText("Rooty").performClick()
        // Selection flags follow the stored order, Rooty then Jump line. Tapping Rooty turns only
        // the first flag off, which gives [false, true].
        composeRule.waitUntil(5_000) { viewModel.state.value?.items?.map { it.selected } == listOf(false, true) }

        composeRule.onNodeWithText("Select all").performClick()
        // Select all turns every flag back on, so both trails read true again.
        composeRule.waitUntil(5_000) { viewModel.state.value?.items?.map { it.selected } == listOf(true, true) }
    }
}
