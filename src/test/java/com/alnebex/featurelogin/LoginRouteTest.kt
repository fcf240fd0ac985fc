/*
 * Drives the account screen and its dialogs under Robolectric, through a Compose test rule. A real
 * account repository goes through the network stack to a stub server, which the companion starts
 * once for the whole class, and it keeps its own preferences on an IO scope. The trips side and
 * the social sign-in services are stubbed. The login test seeds a user, signs out, then walks the
 * UI. The register test records analytics calls. The last three tests render the details screen
 * and the number dialogs directly and check what their callbacks receive.
 */
package com.alnebex.featurelogin

import android.content.Context
import app.prefs.store.PreferencesSnapshot
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.alnebex.featurelogin.model.UserUi
import com.quanoria.android.apps.tracker.coremodel.base.Unit as UnitSystem
import firebase.FirebaseManager
import org.junit.Assert.assertEquals
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.filter.Filters
import app.format.ErrorAlerter
import app.format.TemperatureFormatter
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import model.ActivityData
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import outcome.Result
import trip.Trip
import trip.TripWithData
import java.lang.reflect.Proxy
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.StubServer

/**
 * The account screen (account_route: LoginRoute over LoginViewModel) against the stub server: a
 * registered user switches to the email form, types email and password, logs in and sees the profile.
 */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LoginRouteTest {
    /**
     * The stub server is shared by every test in the class, so accounts registered in one test
     * stay on it for the tests that run after it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    @get:Rule
    val composeRule = createComposeRule()

    /** The trips repository's side of the account: login only starts a sync. */
    private class NoTrips : TripCallback {
        // Starts at zero and is never advanced here, since synchronize does nothing.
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
        // Answers null for any trip, as if none were stored locally.
        override suspend fun getTripWithData(trip: Trip): TripWithData? = null
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * close() cancels this scope after each test. The SupervisorJob keeps one failed child from
     * cancelling its siblings during the run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The preferences are built on the same scope that close() cancels, and the authenticator and
     * the repository both read them.
     */
    private val preferences = testPreferences(scope)
    /**
     * A real repository, not a fake, so register, logout and login all go through Retrofit to the
     * stub server.
     */
    private val repository = AccountRepositoryImpl(
        RetrofitAccountDataSource(
            NetworkModule.providesRetrofit(Authenticator(preferences), "boat").create(AccountApi::class.java), context
        ),
        preferences,
        NoTrips()
    )

    // The unit formatter is not read until a height or weight is shown: any text does here.
    private val formatter = Proxy.newProxyInstance(
        TemperatureFormatter::class.java.classLoader, arrayOf(TemperatureFormatter::class.java)
    ) { _, _, args -> args?.lastOrNull()?.toString() ?: "" } as TemperatureFormatter

    // Facebook and Google sign-in (the activity-scoped repository) are not used by the email login.
    private val signInServices = Proxy.newProxyInstance(
        AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            else -> null
        }
    } as AccountRepository

    /**
     * Runs after every test. It puts back a plain analytics snapshot so that the recorder from the
     * register test does not catch calls from later tests.
     */
    @After
    fun close() {
        FirebaseManager.instance = PreferencesSnapshot()
        scope.cancel()
    }

    @Test
    fun registeredUserLogsInWithEmailAndSeesTheProfile() {
        // Registers the user and then signs out, so the account exists on the server while the
        // screen starts signed out. last() suspends until the register flow completes.
        runBlocking {
            repository.register("Ann", "secret", ActivityData(0, "Ann", "Lee", "ann@example.com", Gender.FEMALE)).last()
            repository.logout()
        }
        // Built after logout, so the view model reads the signed-out state.
        val viewModel = LoginViewModel(repository, preferences, formatter, ErrorAlerter(), context)
        composeRule.setContent { LoginRoute(signInServices, onBackClicked = {}, viewModel = viewModel) }

        // The register form comes first; its email button switches to the login form.
        composeRule.waitUntil(10_000) {
            // Polls until the register form's email button has been composed; clicking before then
            // would find no node.
            composeRule.onAllNodesWithText(context.getString(R.string.login_with_email)).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText(context.getString(R.string.login_with_email)).performClick()
        composeRule.waitUntil(10_000) {
            // The login button's text appears only once the form has switched, so this wait
            // confirms the switch.
            composeRule.onAllNodesWithText(context.getString(R.string.login)).fetchSemanticsNodes().isNotEmpty()
        }
        // Matching on the set-text action as well as the label picks the input field, not some
        // other text that shows the same label.
        composeRule.onNode(hasSetTextAction() and hasText(context.getString(R.string.email))).performTextInput("ann@example.com")
        composeRule.onNode(hasSetTextAction() and hasText(context.getString(R.string.password))).performTextInput("secret")
        // Scrolling first brings the button into view in case the form runs past the screen.
        composeRule.onNodeWithText(context.getString(R.string.login)).performScrollTo().performClick()

        // The login runs in the view model's scope (the main looper) against the stub server.
        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The profile shows first and last name together, here "Ann" and "Lee" from the
            // registration data.
            composeRule.onAllNodesWithText("Ann Lee").fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText("ann@example.com").assertExists()
    }

    @Test
    fun registerWithAnEmptyNameMarksTheNameField() {
        // What the screen reports: screen views and actions.
        val logged = mutableListOf<String>()
        // Collects screen names and action names, in call order, into one list. close() swaps this
        // recorder out after the test.
        FirebaseManager.instance = object : PreferencesSnapshot() {
            override fun logAction(actionName: String, params: Map<String, String>) { logged += actionName }
            override fun registerScreen(screenName: String, lifecycleOwner: LifecycleOwner) { logged += screenName }
        }
        val viewModel = LoginViewModel(repository, preferences, formatter, ErrorAlerter(), context)
        composeRule.setContent { LoginRoute(signInServices, onBackClicked = {}, viewModel = viewModel) }
        // Requiring a click action selects the button, not a title that uses the same text.
        val register = hasText(context.getString(R.string.register)) and hasClickAction()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(register).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(register).performScrollTo().performClick()

        // Nothing is sent; the empty name field shows its error.
        val nameError = hasSetTextAction() and hasText(context.getString(R.string.name)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        // Idles the main looper on each poll so that the view model's validation runs and the
        // field can take on its Error semantics.
        composeRule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodes(nameError).fetchSemanticsNodes().isNotEmpty()
        }
        // The exact list proves the screen view came before the register action and that nothing
        // else was logged, which a request or another screen would have added.
        assertEquals(listOf("ViewRegisterAccount", "ActionRegisterAccount"), logged)
    }

    @Test
    fun weightPickerHandsOnThePickedWeight() {
        // Only names, email, gender, units and showPickers = true are set; every other field is
        // null.
        val user = UserUi("Ann", "Lee", "Ann Lee", null, "ann@example.com", Gender.FEMALE, null, UnitSystem.METRIC,
            null, null, null, null, null, null, null, null, showPickers = true)
        val picked = mutableListOf<Int>()
        // The third callback takes the weight the picker hands on, and every other callback does
        // nothing.
        composeRule.setContent { UserDetailsScreen(user, {}, { picked += it }, {}, { _, _ -> }, {}, {}, {}) }
        // With no weight set, the screen shows 70 kg, and tapping it opens the picker.
        composeRule.onNodeWithText("70 ${context.getString(R.string.kg)}").performClick()
        composeRule.onNodeWithText(context.getString(R.string.choose_your_weight)).assertExists()

        // The wheel (20..200 kg) starts on 70 in its middle row; five rows further down is 75.
        val firstRow = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % 181 - 2 + 50
        // Moving the first visible row five rows down moves the middle row from 70 to 75.
        composeRule.onNode(hasScrollToIndexAction()).performScrollToIndex(firstRow + 5)
        composeRule.onNodeWithText(context.getString(R.string.set)).performClick()
        // Lets the confirm click and the dialog's dismissal settle before the checks.
        composeRule.waitForIdle()
        // Exactly one value, so the picker calls back once, on confirm, and not on every scroll.
        assertEquals(listOf(75), picked)
        composeRule.onNodeWithText(context.getString(R.string.choose_your_weight)).assertDoesNotExist()
    }

    @Test
    fun numberDialogShowsAndConfirmsTheGivenValue() {
        val confirmed = mutableListOf<Int>()
        // The dialog gets 70 as its starting value, a dismiss callback that does nothing, and a
        // confirm callback that records what it receives.
        composeRule.setContent { IntConfirmDialog(70, {}, { confirmed += it }) }
        // The starting value shows as editable text in the field.
        composeRule.onNode(hasSetTextAction() and hasText("70")).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.set)).performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(70), confirmed)
    }

    @Test
    fun pairDialogShowsAndConfirmsTheGivenValues() {
        val confirmed = mutableListOf<Pair<Int, Int>>()
        // Only the second value is checked on screen, but the confirm callback must receive both,
        // in order, as 5 to 11.
        composeRule.setContent { IntPairConfirmDialog(5, 11, {}, { first, second -> confirmed += first to second }) }
        composeRule.onNode(hasSetTextAction() and hasText("11")).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.set)).performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(5 to 11), confirmed)
    }
}
