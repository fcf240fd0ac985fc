/*
 * Checks the park resorts list screen under Robolectric against a real ParkResortsViewModel whose
 * repository reads an in-memory Room database. Two parks are stored: one has a single trail in its
 * JSON, and the other has an empty trail text. The test waits for both in the composed list, types
 * into the search field and taps a row. The navigator lambda records what a tap passes, so
 * navigation is checked without a navigation host.
 */
package com.quanoria.android.barometer.parkresorts

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.signedOutRetrofit

/** The park resorts screen: the stored parks are listed with their trails, searched from the top bar, and a tap opens the park. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ParkResortsScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()

    /**
     * The view model is built with the test instance, before any resort is stored. The list shown
     * later therefore depends on the view model reading the database after the test's writes. It
     * must stay below database and preferences, because Kotlin initialises properties in
     * declaration order.
     */
    private val viewModel = ParkResortsViewModel(
        ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
        MapRepositoryImpl(RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context), RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context),
        testLocationRepository(),
        unused<TemperatureFormatter>(),
        context,
    )

    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    @Test
    fun theStoredParksAreListedSearchedAndATapOpensThePark() {
        runBlocking {
            // Park 1 stores one trail as JSON. Park 2 stores an empty string for its trails, and
            // the list must still show it, with zero trails.
            database.getParkResortDao().updateResorts(
                listOf(
                    RoomParkResort(1, 46.0, 7.0, "Alpine Flow Park", """[{"id":11,"name":"Rooty","startLatitude":46.0,"startLongitude":7.0,"endLatitude":46.01,"endLongitude":7.01,"encodedPath":""}]"""),
                    RoomParkResort(2, 47.0, 8.0, "Forest Bike Park", ""),
                )
            )
        }
        // Collects every argument given to the navigator, in order, so the final check also
        // catches a repeated or extra navigation.
        val opened = mutableListOf<Any?>()
        composeRule.setContent {
            ParkResortsRoute(onShowNavMenu = {}, navigator = { opened += it }, viewModel = viewModel)
        }

        // Rows appear only once the stored parks have been read off the main thread, so up to five
        // seconds are allowed.
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Alpine Flow Park")).fetchSemanticsNodes().isNotEmpty() }
        // One JSON entry gives "Trails: 1", and the empty string of the second park gives "Trails:
        // 0".
        composeRule.onNodeWithText("Trails: 1").assertExists()
        composeRule.onNodeWithText("Trails: 0").assertExists()

        // The search field of the top bar narrows the list by name.
        composeRule.onNode(hasSetTextAction()).performTextInput("forest")
        // Lower-case "forest" must match "Forest Bike Park", so the search ignores case. The wait
        // ends once the other park's row is gone.
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Alpine Flow Park")).fetchSemanticsNodes().isEmpty() }

        // A tap hands the park's id to the navigation callback (the park details route).
        composeRule.onNodeWithText("Forest Bike Park").performClick()
        // Exactly one navigation is expected, carrying the Long 2L, the stored id of Forest Bike
        // Park. An Int 2 would not equal it.
        assertEquals(listOf<Any?>(2L), opened)
    }
}
