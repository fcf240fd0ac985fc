/*
 * Builds a map repository from a Retrofit data source aimed at the stub server, an in-memory Room
 * offline-maps database and test preferences, and checks it in four ways: the map source, the view
 * model's list of stored regions, clearing the cache, and a region download into osmdroid's tile
 * database. The stub server runs once for the whole class. Before each test the tile cache is set
 * up and osmdroid's process-wide tile database is moved into it. After each test the database is
 * closed and the coroutine scope is cancelled. The view-model tests keep a collector on the state
 * in that scope and poll with idleUntil until the expected content appears.
 */
package com.quanoria.android.apps.offlinemaps

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.DownloadCompletedState
import com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.util.BoundingBox
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.signedOutRetrofit
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.osmdroidTileCache

/** The offline maps manager: map sources from the stand-in server, stored regions listed by the screen's view model. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class OfflineMapsTest {
    /**
     * The server starts once before the first test and stops after the last, so every test reaches
     * the same stub.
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
    /**
     * With a SupervisorJob, one failed child does not cancel its siblings; the whole scope is
     * cancelled in close after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * JUnit builds a new test instance for each test, so each test gets a new, empty in-memory
     * database.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()
    /**
     * The repository joins the network source, the Room offline-map store and the preferences, and
     * every test works only through it.
     */
    private val repository = MapRepositoryImpl(
        RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context),
        RoomOfflineMapsDataSource(database.getOfflineMapDao()),
        preferences,
        context
    )

    @Before
    fun tileCache() {
        osmdroidTileCache()
        // osmdroid keeps one tile database open for the process; reopen it in this test's cache.
        TileDatabase().reopenIn(Configuration.getInstance().osmdroidTileCache)
    }

    /** Reads where osmdroid's shared tile database lies, which only a SqlTileWriter sees. */
    private class TileDatabase : SqlTileWriter() {
        fun reopenIn(cache: File) {
            // refreshDb runs when the open database file sits outside the given cache directory,
            // and also when db_file is null, because null never equals the cache's path.
            if (db_file?.parentFile?.absolutePath != cache.absolutePath) refreshDb()
        }
    }

    @After
    fun close() {
        // The database must be closed before the scope is cancelled, so collectors still in the
        // scope are not left reading from a closed database.
        database.close()
        scope.cancel()
    }

    @Test
    fun mapSourceOfFirstPriorityComesFromTheServer() = runBlocking {
        // The exact URL template is the one the stub server returns for the first-priority source.
        assertEquals("https://tiles.example/osm/{z}/{x}/{y}.png", repository.getMapSource())
    }

    @Test
    fun storedRegionIsListedFirstSelectedWithTheCacheSize() = runBlocking {
        repository.insertOfflineMap(1L, "Harbour", BoundingBox(60.2, 25.1, 60.1, 24.9))
        // The empty name checks that the view model gives unnamed regions a name of their own.
        repository.insertOfflineMap(2L, "", BoundingBox(61.0, 26.0, 60.9, 25.9))
        val viewModel = OfflineMapsViewModel(repository, context)
        // The collector keeps the state flow collected while the test polls its value, and it is
        // cancelled at the end.
        val collecting = scope.launch { viewModel.state.collect {} }

        // The view model shares its state on the main looper.
        idleUntil("the list", stepMillis = 0) { viewModel.state.value is Content }
        // The first row is the region stored first, and it is the one marked selected.
        val content = viewModel.state.value as Content
        assertEquals(listOf("Harbour", true), listOf(content.data[0].name, content.data[0].isSelected))
        assertEquals(false, content.data[1].isSelected)
        // A region saved without a name gets the date and time as its name.
        assertTrue(content.data[1].name.isNotEmpty())
        assertEquals(60.2, content.data[0].box.northLatitude, 0.0)
        // No tiles have been written in this test, so the size text ends in zero bytes.
        assertTrue(content.cacheSize.endsWith(": 0 B"))
        collecting.cancel()
    }

    @Test
    fun clearingTheCacheEmptiesTheList() = runBlocking {
        repository.insertOfflineMap(1L, "Harbour", BoundingBox(60.2, 25.1, 60.1, 24.9))
        repository.insertOfflineMap(2L, "Bay", BoundingBox(61.0, 26.0, 60.9, 25.9))
        repository.getOfflineMapsDir().resolve("tiles.db").writeText("tiles")
        val viewModel = OfflineMapsViewModel(repository, context)
        val collecting = scope.launch { viewModel.state.collect {} }
        // Polls until the state is Content and the given check holds, then returns that Content.
        fun awaitContent(done: (Content) -> Boolean): Content {
            idleUntil("the list", stepMillis = 0) { (viewModel.state.value as? Content)?.let(done) == true }
            return viewModel.state.value as Content
        }

        // Waiting for both rows first makes the later empty list come from the clearing, not from
        // an initial empty load.
        awaitContent { it.data.size == 2 }
        viewModel.onClearCache()
        assertEquals(0, awaitContent { it.data.isEmpty() }.data.size)
        assertFalse(repository.getOfflineMapsDir().resolve("tiles.db").exists())
        collecting.cancel()
    }

    @Test
    fun regionDownloadStoresItsTilesFromTheMapSource() = runBlocking {
        // Called only for its effect; the returned source is not used here.
        repository.getMapSource()
        val callback = OfflineDownloadCallback(Dispatchers.Default)
        val region = BoundingBox(60.17, 24.96, 60.16, 24.94)

        OfflineMapDownloader(repository, callback, context).download(region)
        // The download task reports on the main looper; the tiles come from the stand-in server.
        idleUntil("the download", 30_000, 0) { callback.progressFlow.value == DownloadCompletedState }

        assertEquals(DownloadCompletedState, callback.progressFlow.value)
        // Lists every tile that covers the region at zoom levels 6 through 15.
        val tiles = CacheManager.getTilesCoverage(region, 6, 15).size.toLong()
        // getRowCount(null) counts every row in osmdroid's shared tile database, so the counts
        // match only if each covering tile was stored exactly once.
        assertEquals(tiles, SqlTileWriter().getRowCount(null))
        // The offline maps directory must also hold at least one non-empty file after the
        // download.
        assertTrue(repository.getOfflineMapsDir().walkTopDown().any { it.isFile && it.length() > 0 })
    }
}
