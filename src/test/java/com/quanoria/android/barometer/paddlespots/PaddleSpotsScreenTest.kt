package com.quanoria.android.barometer.paddlespots

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomRalneNo
import app.format.UnitFormatter
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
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
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer

/** Paddle spots (J23): the paddle spots route lists the stored spots around the phone on its cards, and a tapped card is selected. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PaddleSpotsScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val mapsDatabase = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope, produceFile = { context.dataStoreFile("user_preferences.pb") }),
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15)
    )
    private val retrofit = NetworkModule.providesRetrofit(object : AuthenticationInfo {
        override suspend fun getAuthToken(): String? = null
        override suspend fun isLoggedIn() = false
    }, "boat")
    private val converter = NmeaUnitsConverterImpl()
    private val locationRepository = LocationRepositoryImpl(
        SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
        BluetoothDataSource(context, Dispatchers.IO),
        NmeaParserImpl(converter, Dispatchers.Unconfined),
        TcpClientImpl(Dispatchers.IO),
        Dispatchers.Unconfined,
    )

    // The catalogues are not fetched in this build (see PaddleSpotsRepositoryTest); nothing here asks the network.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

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
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 60.16
            longitude = 24.95
            time = System.currentTimeMillis()
        })
    }

    /** Waits until [text] shows, with the phone at the harbour. */
    private fun waitForText(text: String) {
        composeRule.waitUntil(10_000) {
            atHarbour()
            composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun spotsAroundThePhoneAreListedAndATappedOneIsSelected() {
        runBlocking {
            (database.getRalneNoDao() as RalneNoAdapters).insertAll(
                listOf(
                    RoomRalneNo(1, "Old Mill Launch", 60.165, 24.95, "Baltic", """[{"id":7,"title":"Parking"}]"""),
                    RoomRalneNo(2, "Lake Beach", 60.21, 24.95, null, ""),
                    RoomRalneNo(3, "Far Bay", 63.0, 27.0, null, ""),
                )
            )
        }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val viewModel = viewModel()
        composeRule.setContent { PaddleSpotsRoute(onShowNavMenu = {}, onMapMove = null, userNavigator = null, viewModel = viewModel) }

        waitForText("Old Mill Launch")
        composeRule.onNodeWithText("- Parking").assertExists()
        composeRule.onNodeWithText("Lake Beach").assertExists()
        assertEquals(0, composeRule.onAllNodesWithText("Far Bay").fetchSemanticsNodes().size)

        // The card's click action (a touch at the card's centre can land while the list is being laid out again).
        composeRule.onNodeWithText("Old Mill Launch").performSemanticsAction(SemanticsActions.OnClick)
        // As in PaddleSpotsViewModelTest: the main looper runs the view model's work while the fixes keep coming.
        val end = System.currentTimeMillis() + 10_000
        while ((viewModel.data.value as? PaddleSpotsLoaded)?.data?.selectedSpot == null) {
            check(System.currentTimeMillis() < end) { "the tapped spot was not selected" }
            atHarbour()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Old Mill Launch", (viewModel.data.value as PaddleSpotsLoaded).data.selectedSpot!!.name)
    }
}
