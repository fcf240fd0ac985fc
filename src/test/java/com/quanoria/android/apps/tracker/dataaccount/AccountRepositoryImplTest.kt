/*
 * Runs AccountRepositoryImpl against the stub server, which is started once per class. It uses a
 * real Retrofit account source, test preferences built on a scope cancelled after each test, and
 * RecordingTrips in place of the trips repository. register and login return flows whose last
 * element is the outcome, and userFlow is read until it emits the state a test waits for. Each
 * test registers its own email, so the tests do not reuse each other's accounts on the shared
 * stub.
 */
package com.quanoria.android.apps.tracker.dataaccount

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.filter.Filters
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ActivityData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import outcome.Result
import result.EmptyResult
import result.ErrorResponse
import result.SuccessResponse
import trip.Trip
import trip.TripWithData
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.StubServer

/**
 * The account repository as ProviderFactory builds it (branches 46 and 47: the Retrofit account
 * source over the shared client, the settings store, the trips repository) against the stub server.
 */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    /** The trips repository's side of the account: only the sync entry points are used here. */
    private class RecordingTrips : TripCallback {
        /**
         * Starts at 42, so the asserted 0 shows the repository reset it.
         */
        override var lastSyncTime: Long = 42
        /**
         * Counts synchronize calls; the register-then-login test expects 2.
         */
        var synchronizations = 0
        override suspend fun synchronize() { synchronizations++ }
        override fun updateFilters(filters: Filters) = Unit
        override fun syncTrip(trip: TripWithData) = Unit
        override suspend fun archiveTrip(trip: Trip) = Unit
        /**
         * Members that throw are ones these tests must never reach.
         */
        override fun getAllTripsFlow(): Flow<List<Trip>> = TODO()
        override fun getTripFlow(id: String): Flow<TripWithData?> = TODO()
        override suspend fun addTrip(trip: TripWithData, local: Boolean): Result<TripWithData> = TODO()
        override suspend fun modifyTrip(trip: TripWithData, local: Boolean): Result<TripWithData> = TODO()
        override suspend fun removeTrip(trip: TripWithData) = Unit
        override suspend fun getTripWithDetails(tripId: String): Result<TripWithData> = TODO()
        override suspend fun getTripWithData(trip: Trip): TripWithData? = null
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Built on the same scope that closeStore cancels.
     */
    private val preferences = testPreferences(scope)
    private val trips = RecordingTrips()
    /**
     * The same preferences instance goes to the Authenticator and, below, to the repository.
     */
    private val retrofit = NetworkModule.providesRetrofit(Authenticator(preferences), "boat")
    private val repository = AccountRepositoryImpl(
        RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips
    )

    @After
    fun closeStore() = scope.cancel()

    /**
     * Id 0 before registration; the test compares the id from userFlow with the stored user id.
     */
    private fun newUser(email: String) = ActivityData(0, "Ann", "Lee", email, Gender.FEMALE)

    @Test
    fun registeredUserLogsInAndSeesTheAccount() = runBlocking {
        val registration = repository.register("Ann", "secret", newUser("ann@example.com")).toList()
        // The flow's first element is EmptyResult and its last is the outcome, so both ends are
        // checked.
        assertEquals(EmptyResult, registration.first())
        assertTrue(registration.last() is SuccessResponse<*>)
        // Logging out here makes the login below start without a session.
        repository.logout()

        val login = repository.login("ann@example.com", "secret").last()
        assertTrue(login is SuccessResponse<*>)

        // Waits up to 10 s for a success emission, skipping any earlier loading or error
        // emissions.
        val account = withTimeout(10_000) { repository.userFlow().first { it is SuccessResponse<*> } }
        val user = (account as SuccessResponse<ActivityData>).data
        assertEquals("ann@example.com", user.email)
        assertEquals("Lee", user.surname)
        assertEquals(user.id, preferences.getUserId())
        // Registration and login each start a trip sync from scratch.
        assertEquals(2, trips.synchronizations)
        assertEquals(0L, trips.lastSyncTime)
    }

    @Test
    fun wrongPasswordIsReportedAsNotAuthenticated() = runBlocking {
        // last drains the registration so the account exists before the wrong login.
        repository.register("Ann", "secret", newUser("bob@example.com")).last()
        repository.logout()

        val login = repository.login("bob@example.com", "wrong").last()
        // The login step shows "wrong email or password" for exactly this failure.
        assertEquals(CommonFailure.NotAuthenticated, (login as ErrorResponse<*>).exception)
        // A failed login leaves no token stored.
        assertNull(preferences.getAuthToken())
        assertEquals(
            CommonFailure.NotLoggedIn,
            (withTimeout(10_000) { repository.userFlow().first { it is ErrorResponse<*> } } as ErrorResponse<*>).exception
        )
    }

    @Test
    fun logoutClearsTheAccount() = runBlocking {
        repository.register("Ann", "secret", newUser("cy@example.com")).last()
        withTimeout(10_000) { repository.userFlow().first { it is SuccessResponse<*> } }

        repository.logout()

        assertNull(preferences.getAuthToken())
        // Skips any EmptyResult that userFlow emits first and takes the first real state.
        val state = withTimeout(10_000) { repository.userFlow().first { it !is EmptyResult } }
        assertEquals(CommonFailure.NotLoggedIn, (state as ErrorResponse<*>).exception)
    }
}
