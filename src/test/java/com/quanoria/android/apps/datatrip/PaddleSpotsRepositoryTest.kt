/*
 * Tests the paddle spots repository over an in-memory Room catalogue. Rows are inserted straight
 * through the DAO, then getSpotsNear filters them by distance and parses each row's JSON features.
 * The network source records whether it was called and then throws, so the refresh test can show
 * that the catalogue is never fetched. The database and the coroutine scope belong to each test
 * instance and are released in close.
 */
package com.quanoria.android.apps.datatrip

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomRalneNo
import app.trip.model.RalneNoFeature
import com.quanoria.android.apps.networktrip.PaddleSpotsDataSource
import com.quanoria.android.apps.networktrip.model.RalneNoResultApi
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.RoomPaddleSpotsDataSource
import com.quanoria.android.apps.roomtrip.dao.RalneNoAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result2
import com.quanoria.android.apps.testPreferences

/** Paddle spots: the nearby lookup over the stored catalogue, and the start-up refresh of this boat build. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PaddleSpotsRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope that the test preferences run
     * in.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val dao = database.getRalneNoDao() as RalneNoAdapters
    private var catalogueAsked = false
    /**
     * Any call sets catalogueAsked before it throws, so the assertion still sees a fetch even if
     * the repository catches and swallows the error.
     */
    private val network = object : PaddleSpotsDataSource {
        override suspend fun get(radius: String?): Result2<RalneNoResultApi?> {
            catalogueAsked = true
            error("the boat build does not fetch paddle spots")
        }
    }
    private val repository = PaddleSpotsRepository(
        network,
        RoomPaddleSpotsDataSource(dao, context),
        testPreferences(scope),
        Dispatchers.IO
    )

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    @Test
    fun nearbySpotsAreThoseWithinTheRadiusInKilometres() = runBlocking {
        dao.insertAll(
            listOf(
                // About 550 m north of the harbour, with its features stored as JSON.
                RoomRalneNo(1, "Old Mill Launch", 60.165, 24.95, "Baltic", """[{"id":7,"title":"Parking"}]"""),
                // About 5.5 km north.
                RoomRalneNo(2, "Lake Beach", 60.21, 24.95, null, ""),
                RoomRalneNo(3, "Far Bay", 63.0, 27.0, null, ""),
            )
        )

        // With a 2 km radius only the first row passes. It is 0.005° of latitude from the query
        // point, about 0.56 km, while the second row is ten times as far and Far Bay is hundreds
        // of kilometres away.
        val near = repository.getSpotsNear(60.16, 24.95, 2f)

        assertEquals(listOf("Old Mill Launch"), near.map { it.title })
        assertEquals(listOf(RalneNoFeature(7, "Parking")), near.single().features)
    }

    @Test
    fun startUpRefreshOfTheBoatBuildLeavesTheCatalogueAlone() = runBlocking {
        repository.refresh()
        // Gives any work that refresh leaves running in the scope time to reach the network source
        // before the flag is read.
        Thread.sleep(300)
        assertFalse(catalogueAsked)
        // A 1000 km radius would take in any row near the harbour, so the empty list shows that
        // refresh stored nothing.
        assertEquals(emptyList<Any>(), repository.getSpotsNear(60.16, 24.95, 1000f))
    }
}
