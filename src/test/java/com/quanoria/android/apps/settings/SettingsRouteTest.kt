/*
 * Composes SettingsRoute on a SettingsViewModel built from test collaborators. The test taps the
 * distance unit row and its imperial option, then checks both the settings store and the redrawn
 * row. The preferences live on an IO scope owned by the test. The account repository gets a real
 * network client but a TripCallback proxy that throws on any call. FirebaseInstanceHolder.instance
 * is a shared static that the test sets and close clears, so it does not carry over into later
 * tests.
 */
package com.quanoria.android.apps.settings

import ads.bridge.FirebaseInstanceHolder
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.format.ErrorAlerter
import app.format.UnitFormatter
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.telvilor.coreui.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository

/** The settings tab: its rows show the stored settings, and the distance unit picked on the screen is stored. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SettingsRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * An IO scope with a SupervisorJob, so one failing store job does not cancel the others. It is
     * cancelled in close.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope)
    private val formatter = UnitFormatter(context)
    /**
     * A dynamic proxy that implements TripCallback. Every method throws
     * UnsupportedOperationException carrying the method's name, so any trip access from the
     * account repository fails at once.
     */
    private val noTrips = Proxy.newProxyInstance(
        TripCallback::class.java.classLoader, arrayOf(TripCallback::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as TripCallback

    /**
     * JUnit creates a fresh test instance for each test, so every test gets its own store, scope
     * and view model.
     */
    private val viewModel = SettingsViewModel(
        context,
        formatter,
        ErrorAlerter(),
        ShareDataSource(formatter, preferences, context, Dispatchers.IO, ClockSource(15)),
        preferences,
        AccountRepositoryImpl(
            RetrofitAccountDataSource(
                NetworkModule.providesRetrofit(Authenticator(preferences), "boat").create(AccountApi::class.java), context
            ),
            preferences,
            noTrips
        ),
        testLocationRepository(),
        ClockSource(15)
    )

    @After
    fun close() {
        // The store's scope is cancelled first, then the static holder set by the test is dropped.
        scope.cancel()
        FirebaseInstanceHolder.instance = null
    }

    @Test
    fun tappingTheDistanceUnitRowAndImperialStoresImperial() {
        // No watch is connected (a Play services client stands in for the Wear link).
        FirebaseInstanceHolder.instance = FirebaseInstanceHolder().apply {
            // getConnectedNodes returns an already completed, empty list. The other overrides
            // throw, so any unexpected use shows up as a failure.
            nodeClient = object : NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
                override fun getConnectedNodes(): Task<List<Node>> = Tasks.forResult(emptyList())
                override fun getLocalNode(): Task<Node> = throw UnsupportedOperationException()
                override fun getCompanionPackageForNode(nodeId: String): Task<String> = throw UnsupportedOperationException()
                override fun getNodeId(nodeId: String): Task<String> = throw UnsupportedOperationException()
            }
        }
        composeRule.setContent {
            // The five navigation callbacks do nothing, because the test stays on this screen.
            SettingsRoute({}, {}, {}, {}, {}, viewModel = viewModel)
        }

        // The boat build's distance row shows the stored unit (nautical miles until one is chosen).
        composeRule.waitUntil(10_000) {
            // If the store never loads, waitUntil throws after 10 000 ms and the test fails here,
            // before any tap.
            composeRule.onAllNodes(hasText(context.getString(R.string.nautical_miles))).fetchSemanticsNodes().isNotEmpty()
        }
        // The tap on the row opens the unit choice, and imperial is picked from it.
        composeRule.onNodeWithText(context.getString(R.string.distance_unit)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.imperial)).performClick()

        // The view model stores the choice on its own scope: run the main looper until the store holds it.
        idleUntil("the imperial distance unit stored", 15_000, 50) { runBlocking { preferences.additionalDistanceUnit() } == DistanceUnit.IMPERIAL }
        // The row shows the new unit.
        composeRule.waitUntil(10_000) {
            // Checked only after the store holds IMPERIAL, so the label reflects the persisted
            // value.
            composeRule.onAllNodes(hasText(context.getString(R.string.imperial))).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
