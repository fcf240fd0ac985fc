/*
 * Exercises LoginViewModel directly, without UI: a Main-dispatcher coroutine copies uiState into
 * state, and awaitState runs the main looper until state matches. logInAs repeats the screen's
 * order of steps: collect, wait for the register form, switch to email login, wait for the login
 * form, fill both fields, submit. The tests cover a good login, a wrong password, and a saved
 * height shown in imperial units.
 */
package com.alnebex.featurelogin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.filter.Filters
import app.format.ErrorAlerter
import app.format.UnitFormatter
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Unit as MeasureUnit
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.ActivityData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import outcome.Result
import result.ErrorResponse
import trip.Trip
import trip.TripWithData
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.StubServer

/**
 * The login view model over the account repository as ProviderFactory builds it, against the stub
 * server: email login of a registered user, and a wrong password.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    /** The trips repository's side of the account: login only starts a sync. */
    private class NoTrips : TripCallback {
        override var lastSyncTime: Long = 0
        override suspend fun synchronize() = Unit
        override fun updateFilters(filters: Filters) = Unit
        override fun syncTrip(trip: TripWithData) = Unit
        override suspend fun archiveTrip(trip: Trip) = Unit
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
    private val preferences = testPreferences(scope)
    private val repository = AccountRepositoryImpl(
        RetrofitAccountDataSource(
            NetworkModule.providesRetrofit(Authenticator(preferences), "boat").create(AccountApi::class.java), context
        ),
        preferences,
        NoTrips()
    )

    // The formatter the DI binds for TemperatureFormatter.
    private val viewModel = LoginViewModel(repository, preferences, UnitFormatter(context), ErrorAlerter(), context)
    /**
     * Dispatchers.Main runs on the Robolectric main looper, so new states arrive only while that
     * looper is idled.
     */
    private val collector = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Latest screen state seen by the collector; null until the first emission.
     */
    private var state: LoginScreenMarker? = null

    @After
    fun close() {
        // The collector is cancelled first so it stops reading the view model before the
        // preferences scope goes away.
        collector.cancel()
        scope.cancel()
    }

    /** Runs the main looper until the screen state matches, like the screen collecting it. */
    private fun awaitState(description: String, matches: (LoginScreenMarker?) -> Boolean) {
        // Polls every 50 ms of looper time for up to 15 s and names the awaited state in the
        // timeout message.
        idleUntil("the $description state", 15_000, 50) { matches(state) }
    }

    private fun registerAnn() = runBlocking {
        // last() blocks until registration completes; logging out leaves the account on the server
        // and the view model starting logged out.
        repository.register("Ann", "secret", ActivityData(0, "Ann", "Lee", "ann@example.com", Gender.FEMALE)).last()
        repository.logout()
    }

    private fun logInAs(email: String, password: String) {
        // Collection starts before any action, so the register-form state that comes first is
        // observed.
        collector.launch { viewModel.uiState.collect { state = it } }
        awaitState("register form") { it is NotLoggedInState && it.isRegister }
        viewModel.emailLogin()
        awaitState("login form") { it is NotLoggedInState && !it.isRegister }
        viewModel.onLoginField(LoginField.EMAIL, email)
        viewModel.onLoginField(LoginField.PASSWORD, password)
        viewModel.onLogin()
    }

    @Test
    fun registeredUserLogsInAndSeesTheProfile() {
        registerAnn()
        logInAs("ann@example.com", "secret")

        awaitState("profile") { it is Content }
        val user = (state as Content).data
        assertEquals("ann@example.com", user.email)
        assertEquals("Ann Lee", user.fullName)
    }

    @Test
    fun wrongPasswordKeepsTheLoginFormWithTheWrongPasswordError() {
        registerAnn()
        logInAs("ann@example.com", "not-the-password")

        // Waits on loginResult, not state: the error is reported there, while the screen state
        // returns to the login form.
        awaitState("error") { viewModel.loginResult.value is ErrorResponse<*> }
        assertTrue((viewModel.loginResult.value as ErrorResponse<*>).exception is CommonFailure.NotAuthenticated)
        awaitState("login form after the error") { it is NotLoggedInState && !it.isRegister }
    }

    @Test
    fun aSavedHeightOf182CmShowsAsSixFeetZeroInImperial() {
        // Imperial is stored before login, so the profile is built in feet and inches.
        runBlocking { preferences.setDistanceUnit(MeasureUnit.IMPERIAL) }
        registerAnn()
        logInAs("ann@example.com", "secret")
        awaitState("profile") { it is Content }
        // 182 cm is 71.65 in, which rounds to 72 in, that is 6 ft 0 in; truncating to 71 would
        // give 5 ft 11 in instead.
        viewModel.onHeightChangeCm(182)
        // onConfirm runs only once heightToSave holds 182, so that value is the one confirmed.
        awaitState("the picked height") { (it as? Content)?.data?.heightToSave == 182f }
        viewModel.onConfirm()

        awaitState("the saved height") { (it as? Content)?.data?.heightFt != null }
        val user = (state as Content).data
        assertEquals(listOf(6, 0), listOf(user.heightFt, user.heightIn))
        assertEquals("6 ft 0 in", user.heightInLocalReadable)
    }
}
