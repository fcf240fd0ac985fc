/*
 * Seeds two offline regions through a MapRepositoryImpl and drives OfflineMapsRoute through
 * OfflineMapsViewModel under Robolectric. The repository is built from a Retrofit source, an
 * in-memory Room DAO, test preferences on an IO scope and the application context. These fields
 * are created per test instance, and the @Before step prepares osmdroid's tile cache before
 * anything is composed. The test waits for the list in the semantics tree, taps a row, then polls
 * the view model's state and a MapView found by walking the Android view tree. @After closes the
 * database and cancels the scope.
 */
package com.quanoria.android.apps.offlinemaps

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.hasText
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.signedOutRetrofit
import com.quanoria.android.apps.osmdroidTileCache

/** The offline maps screen: the stored regions are listed under the cache size, and a tapped row becomes the one the preview shows. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class OfflineMapsScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; close() cancels it
     * after the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * In memory, so each test instance starts from an empty database that is gone once close()
     * runs.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    private val retrofit = signedOutRetrofit()
    private val repository = MapRepositoryImpl(
        RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context),
        RoomOfflineMapsDataSource(database.getOfflineMapDao()),
        preferences,
        context
    )

    @Before
    fun tileCache() {
        // Runs before each test so osmdroid has a tile cache before any MapView is composed.
        osmdroidTileCache()
    }

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    @Test
    fun theStoredRegionsAreListedAndATappedOneIsSelectedAndPreviewed() {
        runBlocking {
            // osmdroid's BoundingBox takes north, east, south, west: Harbour spans latitudes 60.1
            // to 60.2 and Bay 60.9 to 61.0, the range the last wait expects the preview's centre
            // in.
            repository.insertOfflineMap(1L, "Harbour", BoundingBox(60.2, 25.1, 60.1, 24.9))
            repository.insertOfflineMap(2L, "Bay", BoundingBox(61.0, 26.0, 60.9, 25.9))
        }
        // Built after the blocking inserts have returned, so both regions are already stored when
        // it first reads.
        val viewModel = OfflineMapsViewModel(repository, context)
        lateinit var root: View
        composeRule.setContent {
            root = LocalView.current
            OfflineMapsRoute(onBack = {}, viewModel = viewModel)
        }
        // Searches depth-first from the composition's root view and returns the first MapView
        // found, or null if there is none.
        fun map(view: View = root.rootView): MapView? =
            view as? MapView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { map(it) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Bay")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Harbour").assertExists()
        // substring = true also matches the label when other text shares its node.
        composeRule.onNodeWithText("Map cache size", substring = true).assertExists()

        composeRule.onNodeWithText("Bay").performClick()
        // Polls until Bay, listed second, is the only selected row; waitUntil fails after 5 s.
        composeRule.waitUntil(5_000) { (viewModel.state.value as? Content)?.data?.map { it.isSelected } == listOf(false, true) }
        assertEquals(listOf(false, true), (viewModel.state.value as Content).data.map { it.isSelected })
        // the preview moves to the tapped region
        composeRule.waitUntil(5_000) { map()?.mapCenter?.latitude?.let { it in 60.9..61.0 } == true }
    }
}
