/*
 * Tests the ski resort repository against the local StubServer, reached through the app's Retrofit
 * set-up with an authentication that has no token and reports signed out. StubServer runs once for
 * the whole class, while the repository, its preferences and its scope are built anew for each
 * test. getPlaces loads the first page and search filters the catalogue. getNextPlaces, called
 * after a page that held every place, reports a failure.
 */
package com.quanoria.android.apps.datatrip

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.networktrip.ApiSkiResorts
import com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorResponse
import result.SuccessResponse
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.StubServer

/** The ski resort catalogue from the stand-in server: first page, search, and the end of the pages. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SkiResortsRepositoryTest {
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
     * Answers as a signed-out user: no token, and not logged in.
     */
    private val authentication = object : AuthenticationInfo {
        override suspend fun getAuthToken(): String? = null
        override suspend fun isLoggedIn() = false
    }
    private val preferences = testPreferences(scope)
    private val repository = SkiResortsRepository(
        ApiSkiResortsDataSource(
            NetworkModule.providesRetrofit(authentication, "boat").create(ApiSkiResorts::class.java),
            authentication, preferences, context
        )
    )

    @After
    fun close() = scope.cancel()

    @Test
    fun catalogueListsAndSearches() = runBlocking {
        val places = repository.getPlaces(50) as SuccessResponse
        assertEquals(listOf("North Ridge", "Pine Valley", "Glacier Bowl"), places.data.map { it.name })

        // The query is lower case yet must find Pine Valley, so the search must not depend on
        // letter case.
        val found = repository.search("pine") as SuccessResponse
        assertEquals(listOf("Pine Valley"), found.data.map { it.name })
    }

    @Test
    fun noFurtherPageAfterTheLastOne() = runBlocking {
        // Each test has a fresh repository, so the first page is loaded here before the next one
        // is asked for. The three places fit in a page of 50, which leaves no page after it.
        repository.getPlaces(50)
        assertEquals(ErrorResponse<Any>(Failure.UnknownFailure), repository.getNextPlaces(50))
    }
}
