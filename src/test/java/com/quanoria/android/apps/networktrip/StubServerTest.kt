/*
 * Checks the app's Retrofit clients against StubServer, the server the BackendUrl setting points
 * to. The tests cover paging through the paddle-spot catalogue, registering, logging in, uploading
 * and listing a trip, and turning a refused login into a failure. ApiPaddleSpotsDataSource's
 * request method is used for every response, including those of the account and trips APIs, so
 * each test also checks how that method maps success and failure.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.model.NetworkLoginData
import com.alnebex.networkuniprosoft.model.NetworkRegularRegistrationData
import com.google.gson.Gson
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorResult
import result.SuccessResult
import com.quanoria.android.apps.StubServer

/** The app's network clients against the stand-in server of stubs/, reached through the base-URL setting. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class StubServerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private var token: String? = null
    /**
     * The token starts null; getAuthToken reads the field each time, so the login in the second
     * test affects the requests after it.
     */
    private val retrofit = NetworkModule.providesRetrofit(object : AuthenticationInfo {
        override suspend fun getAuthToken() = token
        override suspend fun isLoggedIn() = token != null
    }, "boat")
    private val paddleSpots = ApiPaddleSpotsDataSource(retrofit.create(ApiPaddleSpots::class.java), context)
    private val accounts = retrofit.create(AccountApi::class.java)

    @Test
    fun paddleSpotCatalogueIsFetchedPageByPage() = runBlocking {
        // With page_size=2 the first page holds two spots and a next link. Following it gives the
        // last spot and a null next, three spots in all.
        val first = paddleSpots.get("https://dev.app.example/api/paddle?page_size=2") as SuccessResult
        assertEquals(listOf("Old Mill Launch", "Lake Beach"), first.data!!.results.map { it.title })

        val last = paddleSpots.get(first.data!!.next) as SuccessResult
        assertEquals(listOf("Harbour Steps"), last.data!!.results.map { it.title })
        assertNull(last.data!!.next)
    }

    @Test
    fun signedInUserUploadsATripAndListsIt() = runBlocking {
        accounts.registerRegular(NetworkRegularRegistrationData("boat", "Ann", null, "ann@example.com", "ann@example.com", "pw", "pw"))
        // The token is read only after registration, so the login can succeed.
        token = (paddleSpots.request(accounts.loginRegular(NetworkLoginData("ann@example.com", "ann@example.com", "pw", "pw"))) { it!!.token } as SuccessResult).data

        val trips = retrofit.create(ApiTrips::class.java)
        // The trip is parsed from raw JSON, so the test exercises TripWithDataApi's field names as
        // the server expects them.
        val trip = Gson().fromJson(
            """{"application_type":"boat","id":"0b6d1c2e-1","name":"Evening sail","from_watch":false,"modify_time":"2024-06-01T18:00:00Z",
               "activity_type":"sailing","time":3600.0,"downhill_time":0.0,"uphill_time":0.0,"rest_time":0.0,"distance":12000.0,
               "avg_speed":3.3,"max_speed":6.1,"trip_points":[]}""",
            TripWithDataApi::class.java
        )
        // The server echoes the trip, and request maps its body to the name.
        assertEquals(SuccessResult("Evening sail"), paddleSpots.request(trips.add(trip)) { it!!.name })
        // Lists the trips for the "boat" application type with an empty second argument; the new
        // account has only the uploaded trip.
        assertEquals(SuccessResult(listOf("0b6d1c2e-1")), paddleSpots.request(trips.getAll("boat", "")) { body -> body!!.map { it.id } })
    }

    @Test
    fun wrongPasswordIsMappedToNotAuthenticated() = runBlocking {
        // An account that was never registered gets its login refused, and request turns that into
        // ErrorResult with CommonFailure.NotAuthenticated.
        val result = paddleSpots.request(accounts.loginRegular(NetworkLoginData("nobody@example.com", "nobody@example.com", "x", "x"))) { it }
        assertEquals(ErrorResult(CommonFailure.NotAuthenticated), result)
    }
}
