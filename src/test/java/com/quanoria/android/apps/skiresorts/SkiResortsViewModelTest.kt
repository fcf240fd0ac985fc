/*
 * Checks SkiResortsViewModel on its own, with the same wiring as the screen: Retrofit against
 * StubServer, an in-memory offline-maps database and test preferences. Each test builds a view
 * model and keeps a collector on its items. It then polls the main looper until items and
 * loadingState settle on an expected list before asserting. Searching narrows the list, and
 * clearing restores the full catalogue in its first order.
 */
package com.quanoria.android.apps.skiresorts

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.TemperatureFormatter
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.SkiResortsRepository
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.ApiSkiResorts
import com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.osmdroidTileCache
import com.quanoria.android.apps.unused

/** Ski resorts: the screen's view model lists the catalogue of the stand-in server, searches it and downloads a resort's map. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SkiResortsViewModelTest {
    /**
     * StubServer runs once for the whole class, from before the first test until after the last.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A fresh in-memory database, which is why no resort starts out downloaded; close closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val authentication = object : AuthenticationInfo {
        override suspend fun getAuthToken(): String? = null
        override suspend fun isLoggedIn() = false
    }
    private val retrofit = NetworkModule.providesRetrofit(authentication, "boat")
    private val mapRepository = MapRepositoryImpl(
        RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context),
        RoomOfflineMapsDataSource(database.getOfflineMapDao()),
        preferences,
        context
    )
    // The account is not used by the list; no trips are touched.
    private val trips = unused<TripCallback>()
    private val display = unused<TemperatureFormatter>()

    @Before
    fun tileCache() {
        osmdroidTileCache()
    }

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    /**
     * Builds a new view model on every call from the shared repositories. Two calls in one test
     * would give two view models over one database and one preference store.
     */
    private fun viewModel() = SkiResortsViewModel(
        SkiResortsRepository(ApiSkiResortsDataSource(retrofit.create(ApiSkiResorts::class.java), authentication, preferences, context)),
        mapRepository,
        AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips),
        OfflineMapDownloader(mapRepository, OfflineDownloadCallback(Dispatchers.IO), context),
        preferences,
        display,
        context
    )

    /** Runs the main looper until the list shows [names] and no request is running, or five seconds pass. */
    private fun SkiResortsViewModel.awaitItems(count: Int, names: List<String>): List<String> {
        // Requires the exact names in order and loadingState false, so a list that is still
        // reloading does not count. idleUntil gets a 5_000 ms limit.
        idleUntil("the list $names", 5_000, 0) { items.value.map { it.place.name } == names && !loadingState.value }
        // Reads the names again and asserts the count, so a list that differs from the expected
        // size fails here.
        return items.value.map { it.place.name }.also { assertEquals(count, it.size) }
    }

    @Test
    fun resortsOfTheCatalogueAreListedAndSearched() {
        val viewModel = viewModel()
        // Keeps a collector on items on the IO scope for the whole test. It is cancelled at the
        // end, and close cancels the scope as well.
        val collecting = scope.launch { viewModel.items.collect {} }

        // This is the order StubServer's catalogue comes in; the assertions compare whole lists,
        // so order matters.
        val all = listOf("North Ridge", "Pine Valley", "Glacier Bowl")
        assertEquals(all, viewModel.awaitItems(3, all))
        // None of them has an offline map yet.
        assertEquals(listOf(false, false, false), viewModel.items.value.map { it.isDownloaded })

        // Lowercase "pine" yields "Pine Valley", so matching ignores case.
        viewModel.onSearchTextChanged("pine")
        assertEquals(listOf("Pine Valley"), viewModel.awaitItems(1, listOf("Pine Valley")))

        // onClear drops the search text, and all three resorts return in their first order.
        viewModel.onClear()
        assertEquals(all, viewModel.awaitItems(3, all))
        collecting.cancel()
    }
}
