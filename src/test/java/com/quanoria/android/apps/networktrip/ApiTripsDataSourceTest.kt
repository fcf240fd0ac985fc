/*
 * Sends one finished trip, with its points and a boat log, through ApiTripsDataSource to
 * StubServer, then reads it back and compares it field by field. Requests are authenticated
 * through an AuthenticationInfo whose token is set by registering and logging in at the start of
 * the test. The test therefore checks both directions of the data source's mappers against the
 * server's format.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import boat.BoatServicesStatus
import boat.TalvaRia
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.model.NetworkLoginData
import com.alnebex.networkuniprosoft.model.NetworkRegularRegistrationData
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.SuccessResult
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.testPreferences

/** The trips data source sends a trip with its data to the stand-in server and reads it back through its mappers. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ApiTripsDataSourceTest {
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
     * Null until the test logs in; the object below reads it on every call, so setting it changes
     * only the requests that follow.
     */
    private var token: String? = null
    private val authentication = object : AuthenticationInfo {
        override suspend fun getAuthToken() = token
        override suspend fun isLoggedIn() = token != null
    }
    /**
     * The Retrofit instance is built with this authentication and the "boat" application type,
     * which the registration call repeats.
     */
    private val retrofit = NetworkModule.providesRetrofit(authentication, "boat")
    private val preferences = testPreferences(CoroutineScope(Dispatchers.IO + SupervisorJob()))
    /**
     * The context and preferences are passed in as constructor arguments; the test reads results
     * only through SuccessResult.
     */
    private val source = ApiTripsDataSource(retrofit.create(ApiTrips::class.java), authentication, preferences, context)

    @Test
    fun tripSentWithItsDataComesBackTheSame() = runBlocking {
        val accounts = retrofit.create(AccountApi::class.java)
        accounts.registerRegular(NetworkRegularRegistrationData("boat", "Ann", null, "ann@example.com", "ann@example.com", "pw", "pw"))
        // request unwraps the login response into its token. A failed login gives another result
        // type, so the cast throws and the test fails at this line.
        token = (source.request(accounts.loginRegular(NetworkLoginData("ann@example.com", "ann@example.com", "pw", "pw"))) { it!!.token } as SuccessResult).data

        val id = UUID.randomUUID()
        val start = Date(1717264800000)
        // The end is 3,600,000 ms after the start, which matches the elapsed time field; 60,000 ms
        // is the rest time.
        val trip = Trip(id, 0, "Evening sail", false, start, Date(1717268400000), ActivityType.BOAT, 3_600_000, 60_000, 1200f,
            5f, 300f, 3.3f, 6.1f, 0f, 1f, 6f, TripState.HISTORY, null, false)
        val points = listOf(
            TripPoint(0, id, null, start, 0, 59.9, 10.7, 1f, 0f, 0f, null, emptyList(), 3f, 4f, 0f),
            TripPoint(1, id, null, Date(1717264810500), 10_500, 59.91, 10.71, 2f, 3f, 1200f, null, emptyList(), 3f, 4f, 1200f)
        )
        // The log is stamped 5,000 ms after the start and carries its own id, but the trip's id.
        val log = TalvaRia(UUID.randomUUID(), id, Date(1717264805000), 59.9, 10.7, "Left harbour", 90f, 5000, 10f,
            BoatServicesStatus(true, 5000, "full"), null)
        // The three empty lists and the emptyList<Any>() fill TripWithData's other slots; only the
        // points and the boat log carry data.
        assertTrue(source.addTrip(TripWithData(trip, points, emptyList(), emptyList(), emptyList<Any>(), listOf(log))) is SuccessResult)

        // The account is new, so the only trip it lists is the one just sent.
        assertEquals(listOf(id), (source.getTrips() as SuccessResult).data.map { it.id })
        val stored = (source.getTrip(id.toString()) as SuccessResult).data
        // The date and both durations must survive the trip's conversion to the server format and
        // back.
        assertEquals(listOf(start, 3_600_000L, 60_000L), listOf(stored.trip.date, stored.trip.timeElapsed, stored.trip.restTimeElapsed))
        // The points are compared as whole objects, so every field, including the offsets, must
        // come back unchanged.
        assertEquals(points, stored.tripPoints)
        // Notes and engine state are read back from the stored log.
        assertEquals(listOf("Left harbour" to true), stored.boatLogs.map { it.notes to it.engineStatus.isOn })
    }
}
