/*
 * Tests the ski resorts screen with real repositories talking to StubServer, an in-memory
 * offline-maps database and the billing singletons installed by setUp. The test loads the list,
 * then selects a resort. It presses download once while unpaid and expects the premium sheet. It
 * then records a purchase on the billing controller and presses download again. Finally it waits
 * for the completion sheet and checks that only that resort's row lost its button. Logged actions
 * are captured by swapping FirebaseManager.instance around the clicks.
 */
package com.quanoria.android.apps.skiresorts

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.TemperatureFormatter
import app.prefs.store.PreferencesSnapshot
import billinglib.BillingLibrary
import callbacks.ActionCallbacks.ActionCallback
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.telvilor.coreui.R
import firebase.FirebaseManager
import org.junit.Assert.assertEquals
import wrappers.CallbackWrapper
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.SkiResortsRepository
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.ApiSkiResorts
import com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.osmdroidTileCache
import com.quanoria.android.apps.unused

/**
 * The ski resorts screen: a tapped resort shows its map with a download button; without a
 * subscription it offers premium, with one it logs ActionDownloadSkiResort and fetches the map; the
 * progress sheet confirms it, and the row turns downloaded.
 */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SkiResortsScreenTest {
    /**
     * StubServer runs for the whole class: it starts before the first test and stops after the
     * last.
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

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A fresh in-memory database per test instance, closed in close, so a downloaded map never
     * carries into another test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val preferences = testPreferences(scope)
    /**
     * An anonymous user, with no token and not logged in. It is given both to Retrofit and to the
     * resort data source.
     */
    private val authentication = object : AuthenticationInfo {
        override suspend fun getAuthToken(): String? = null
        override suspend fun isLoggedIn() = false
    }
    private val retrofit = NetworkModule.providesRetrofit(authentication, "boat")
    /**
     * Reads map sources over Retrofit and stored maps from the in-memory database. Both the view
     * model and the test's direct getMapSource call use this one instance.
     */
    private val mapRepository = MapRepositoryImpl(
        RetrofitMapDataSource(retrofit.create(MapSourceApi::class.java), context),
        RoomOfflineMapsDataSource(database.getOfflineMapDao()),
        preferences,
        context
    )
    // The account is not used by the list; no trips are touched.
    private val trips = unused<TripCallback>()
    private val display = unused<TemperatureFormatter>()

    @Before
    fun setUp() {
        osmdroidTileCache()
        // The phone is on Wi-Fi, so the download mode lets the download start.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities with the Wi-Fi transport are attached to the connectivity shadow's active
        // network, the one a connectivity query reports.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The billing library as TrackerApp sets it up: unpaid until the test buys.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(ApplicationProvider.getApplicationContext())
        // The library and the controller are installed after the lifecycle manager. The controller
        // is the one the test reaches again, to record the purchase.
        BillingLibrary.instance = BillingLibrary(2)
        BillingControllerImpl.instance = BillingControllerImpl(CallbackWrapper(ActionCallback(10), 2))
    }

    @After
    fun close() {
        // Clears the singletons in reverse order of setUp, so the next test builds them from
        // scratch, then closes the database and cancels the preference scope.
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
        database.close()
        scope.cancel()
    }

    /**
     * Finds the clickable nodes under any node whose text is the resort name. This is the row's
     * download button while it has one, and nothing once the row shows the done icon.
     */
    private fun downloadButtonOf(name: String) = composeRule.onAllNodes(hasClickAction() and hasAnyAncestor(hasText(name)))

    @Test
    fun aSelectedResortsMapButtonFetchesTheMapAndTheSheetMarksItDownloaded() {
        // The map screen has read the map source by then.
        runBlocking { mapRepository.getMapSource() }
        val viewModel = SkiResortsViewModel(
            SkiResortsRepository(ApiSkiResortsDataSource(retrofit.create(ApiSkiResorts::class.java), authentication, preferences, context)),
            mapRepository,
            AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips),
            OfflineMapDownloader(mapRepository, OfflineDownloadCallback(Dispatchers.IO), context),
            preferences,
            display,
            context
        )
        composeRule.setContent {
            SkiResortsRoute(onShowNavMenu = {}, userNavigator = null, navigation = null, viewModel = viewModel)
        }
        // Waits up to five seconds for StubServer's catalogue to list Pine Valley; without that
        // row, the click below finds nothing.
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Pine Valley")).fetchSemanticsNodes().isNotEmpty() }

        val actions = mutableListOf<String>()
        // From here on, every logged action name is recorded. It is installed after the list has
        // loaded, so only the clicks below count.
        FirebaseManager.instance = object : PreferencesSnapshot() {
            override fun logAction(actionName: String, params: Map<String, String>) { actions += actionName }
        }
        // Selecting the resort shows its map with the button whose content description is the
        // download string.
        composeRule.onNodeWithText("Pine Valley").performClick()
        // Without a subscription the download is refused and the premium sheet offers it.
        composeRule.onNodeWithContentDescription(context.getString(R.string.download)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.unlock_this_feature_buy)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.premium)).performClick()
        // Records the subscription as bought on the controller from setUp; requireNotNull fails
        // the test if setUp did not install it.
        requireNotNull(BillingControllerImpl.instance).purchaseSourceTracker.track("sub_boat_tracker", true)
        // The same button, pressed again, now passes the subscription check and starts the
        // download.
        composeRule.onNodeWithContentDescription(context.getString(R.string.download)).performClick()
        // A plain snapshot is restored before the assertion so nothing later is recorded. The list
        // must hold exactly one name, which shows the refused first press logged nothing and the
        // second logged once.
        FirebaseManager.instance = PreferencesSnapshot()
        assertEquals(listOf("ActionDownloadSkiResort"), actions)
        // The tiles come from the stand-in server; the sheet then says the map is complete.
        composeRule.waitUntil(30_000) { composeRule.onAllNodes(hasText("Map download completed.")).fetchSemanticsNodes().isNotEmpty() }
        // The sheet's button is matched whatever the case of its text.
        composeRule.onNodeWithText("OK", ignoreCase = true).performClick()

        // The stored map marks the resort downloaded: its row shows the done icon instead of the button.
        composeRule.waitUntil(5_000) { downloadButtonOf("Pine Valley").fetchSemanticsNodes().isEmpty() }
        // North Ridge was never downloaded and still has its button, so the change is limited to
        // the resort just fetched.
        downloadButtonOf("North Ridge").onFirst().assertExists()
    }
}
