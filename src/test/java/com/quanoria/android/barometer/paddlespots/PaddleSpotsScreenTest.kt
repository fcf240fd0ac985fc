/*
 * Builds PaddleSpotsViewModel over in-memory Room databases, test preferences, a test location
 * repository and signed-out Retrofit APIs, then shows PaddleSpotsRoute with it. The test checks
 * which stored spots the screen lists and that tapping a card selects it. The phone's position
 * comes from a simulated GPS fix on Robolectric's LocationManager. The fix is fed again on every
 * poll, because the screen's location flow may start listening only after a single fix had already
 * gone by. Stored spots are inserted before the view model is built, and the databases and the IO
 * scope are closed after the test.
 */
package com.quanoria.android.barometer.paddlespots

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomRalneNo
import app.format.UnitFormatter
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.signedOutRetrofit

/** Paddle spots: the paddle spots route lists the stored spots around the phone on its cards, and a tapped card is selected. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PaddleSpotsScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * In-memory databases start empty for each test instance and are closed in close().
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    /**
     * The network data sources given to the view model are built on this Retrofit, which has no
     * signed-in account.
     */
    private val retrofit = signedOutRetrofit()
    private val locationRepository = testLocationRepository()

    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    /**
     * Wires the view model's repositories: Room-backed park resorts and paddle spots, the map
     * repository, the account repository, and a UnitFormatter for the card text.
     */
    private fun viewModel() = PaddleSpotsViewModel(
        ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
        MapRepositoryImpl(RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context), RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context),
        locationRepository,
        preferences,
        PaddleSpotsRepository(unused<PaddleSpotsDataSource>(), RoomPaddleSpotsDataSource(database.getRalneNoDao() as RalneNoAdapters, context), preferences, Dispatchers.IO),
        AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, unused<TripCallback>()),
        UnitFormatter(context),
        SavedStateHandle(),
    )

    /** The phone at the harbour: the fix is fed again while the test waits, until the screen's flows listen. */
    private fun atHarbour() {
        // Each call sets a new fix stamped with the current time, so no fed fix is older than the
        // poll that fed it.
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 60.16
            longitude = 24.95
            time = System.currentTimeMillis()
        })
    }

    /** Waits until [text] shows, with the phone at the harbour. */
    private fun waitForText(text: String) {
        // Polls for up to 10 s. Each poll feeds the fix again before looking for the text.
        composeRule.waitUntil(10_000) {
            atHarbour()
            composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun spotsAroundThePhoneAreListedAndATappedOneIsSelected() {
        // Inserted before the view model exists, so its first load already sees the three spots.
        runBlocking {
            (database.getRalneNoDao() as RalneNoAdapters).insertAll(
                listOf(
                    RoomRalneNo(1, "Old Mill Launch", 60.165, 24.95, "Baltic", """[{"id":7,"title":"Parking"}]"""),
                    RoomRalneNo(2, "Lake Beach", 60.21, 24.95, null, ""),
                    RoomRalneNo(3, "Far Bay", 63.0, 27.0, null, ""),
                )
            )
        }
        // Granted before the view model is built, so the location path has the permission from the
        // start.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val viewModel = viewModel()
        // The map-move and navigator callbacks are null, since the test only lists and taps.
        composeRule.setContent { PaddleSpotsRoute(onShowNavMenu = {}, onMapMove = null, userNavigator = null, viewModel = viewModel) }

        // The nearest spot's name showing means the list has loaded around the fix.
        waitForText("Old Mill Launch")
        // Old Mill Launch's features JSON lists Parking, which the card shows as a dashed item.
        composeRule.onNodeWithText("- Parking").assertExists()
        composeRule.onNodeWithText("Lake Beach").assertExists()
        // Far Bay, at 63.0, 27.0, is over 300 km from the fix at 60.16, 24.95. That is beyond the
        // first range of 100 km, so no node may show it.
        assertEquals(0, composeRule.onAllNodesWithText("Far Bay").fetchSemanticsNodes().size)

        // The card's click action (a touch at the card's centre can land while the list is being laid out again).
        composeRule.onNodeWithText("Old Mill Launch").performSemanticsAction(SemanticsActions.OnClick)
        // As in PaddleSpotsViewModelTest: the main looper runs the view model's work while the fixes keep coming.
        idleUntil("the tapped spot selected", stepMillis = 0, each = ::atHarbour) { (viewModel.data.value as? PaddleSpotsLoaded)?.data?.selectedSpot != null }
        // The selected spot must be the tapped one, checked by name.
        assertEquals("Old Mill Launch", (viewModel.data.value as PaddleSpotsLoaded).data.selectedSpot!!.name)
    }
}
