package com.quanoria.android.barometer.parkresorts

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomParkResort
import app.format.TemperatureFormatter
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.ParkResortsDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsRoute
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel
import java.lang.reflect.Proxy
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
import org.osmdroid.config.Configuration
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer

/** A park's screen (J25): its name and trails under the map of the trails; a tapped trail is hidden from the map and "Select all" shows every trail again. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ParkResortDetailsScreenTest {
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

    // The catalogue is only fetched in the bike build; nothing here asks the network.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @Before
    fun tileCache() {
        // As TrackerApp sets it: the tile cache in the app's files.
        val base = context.getExternalFilesDir(null)!!.resolve("osmdroid_base")
        Configuration.getInstance().osmdroidBasePath = base
        Configuration.getInstance().osmdroidTileCache = base.resolve("cache").apply { mkdirs() }
        Configuration.getInstance().userAgentValue = context.packageName
    }

    @After
    fun close() {
        database.close()
        mapsDatabase.close()
        scope.cancel()
    }

    @Test
    fun aTappedTrailIsHiddenAndSelectAllShowsEveryTrail() {
        // The first trail's path is the polyline format's own example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453).
        val trail = """{"id":%d,"name":"%s","startLatitude":46.0,"startLongitude":7.0,"endLatitude":46.01,"endLongitude":7.01,"encodedPath":"%s"}"""
        runBlocking {
            database.getParkResortDao().updateResorts(
                listOf(RoomParkResort(1, 46.0, 7.0, "Alpine Flow Park", "[" + trail.format(11, "Rooty", "_p~iF~ps|U_ulLnnqC_mqNvxq`@") + "," + trail.format(12, "Jump line", "") + "]"))
            )
        }
        val viewModel = ParkResortDetailsViewModel(
            ParkResortsRepository(unused<ParkResortsDataSource>(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
            MapRepositoryImpl(RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context), RoomOfflineMapsDataSource(mapsDatabase.getOfflineMapDao()), preferences, context),
            LocationRepositoryImpl(
                SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
                BluetoothDataSource(context, Dispatchers.IO),
                NmeaParserImpl(converter, Dispatchers.Unconfined),
                TcpClientImpl(Dispatchers.IO),
                Dispatchers.Unconfined,
            ),
            preferences,
            unused<TemperatureFormatter>(),
            SavedStateHandle(mapOf("id" to 1L)),
        )
        composeRule.setContent {
            ParkResortDetailsRoute(onBackClicked = {}, padding = null, viewModel = viewModel)
        }
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Rooty")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Alpine Flow Park").assertExists()
        composeRule.onNodeWithText("Jump line").assertExists()

        composeRule.onNodeWithText("Rooty").performClick()
        composeRule.waitUntil(5_000) { viewModel.state.value?.items?.map { it.selected } == listOf(false, true) }

        composeRule.onNodeWithText("Select all").performClick()
        composeRule.waitUntil(5_000) { viewModel.state.value?.items?.map { it.selected } == listOf(true, true) }
    }
}
