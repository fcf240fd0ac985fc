/*
 * Drives the ongoing trip's dashboard over RecordingFixture. The test saves a boat with an anchor
 * switch, starts a trip and feeds two fixes. It then builds SytaViaViewModel by hand and puts
 * SytaViaViewModel2 into the map's view model store, which is provided to the composition. From
 * there it walks the flow: Map opens the page, the anchor dial writes a boat log at the latest
 * fix, the last icon button opens the waypoint dialog through the ads manager, and Data returns to
 * the dashboard.
 */
package com.quanoria.android.apps.sytavia

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import adconfig.AdvertConfig
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.t_2
import app.format.ErrorAlerter
import app.format.UnitFormatter
import app.navigation.HistoryData
import boat.AnchorChecklistItem
import boat.Sailboat
import clock.ClockSource
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.RecordingFixture
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.mapViewModels
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.telvilor.coreui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ongoing trip's boat map page: the dashboard's Map button turns to it (SytaViaBoatMapScreen
 * with its SytaViaViewModel2 and its map's view models, which the page's hiltViewModel() finds in the store
 * here), its dials carry the boat's equipment switches, its action bar adds a waypoint (the dialog closing on Add), and its Data
 * button turns back.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BoatMapPageTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The fixture gets an altitude flow of a single 3 m GPS average, plus a step that moves the
     * compose main clock forward 100 ms.
     */
    @get:Rule
    val recording = RecordingFixture(flowOf(Altitude.averageAltitude(3f, AverageAltitudeType.GPS))) { compose.mainClock.advanceTimeBy(100) }

    @After
    fun noAds() {
        AdvertHelper.adsManager = null
        AdvertHelper.settings = null
        LifecycleManagerImpl.instance = null
    }

    @Test
    fun theMapButtonShowsTheBoatMapWhoseEquipmentDialWritesABoatLogAndDataTurnsBack() = with(recording) {
        runBlocking {
            // The boat is saved before the trip starts, so the anchor switch is there for the trip
            // and the view model.
            preferences.saveBoat(Sailboat(emptyList(), listOf(AnchorChecklistItem("anchor"))))
            handler.startTrip(false)
        }
        // Two fixes 0.001° of latitude apart; the boat log later takes the latest one, 59.9010.
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val share = ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15))
        // ProviderFactory cases 24 and 25's arguments (weather as case 43 builds it; no forecast is fetched).
        val viewModel = SytaViaViewModel(
            preferences, engine, locationRepository, altitudeRepository,
            WeatherRepositoryImpl(RetrofitWeatherDataSource(unused<WeatherApi>(), context), Dispatchers.IO), servicesRepository,
            handler, share, trips, BleAppRepository(bleServices, preferences, Dispatchers.IO), TcpClientImpl(Dispatchers.IO),
            ErrorAlerter(), UnitFormatter(context), context,
        )
        // Holds the map's view models; it is handed to the content as LocalViewModelStoreOwner.
        val viewModels = mapViewModels(context, preferences, database, locationRepository)
        // Asking the provider creates SytaViaViewModel2 through the factory and keeps it in the
        // owner's store. The returned instance is dropped; a later lookup by class in that store
        // returns this one.
        ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SytaViaViewModel2(locationRepository, engine, handler, share, ErrorAlerter(), context) as T
        })[SytaViaViewModel2::class.java]
        // Every navigation callback gets this lambda, which ignores its arguments; the test checks
        // screens, not routes.
        val navigate: (Any?, Any?) -> Any? = { _, _ -> null }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModels) {
                SytaViaRoute(
                    RouteNavigationCallback(6, navigate), SequentialAction({}, {}, 7), HistoryData(1, navigate), t_2(context, 6),
                    HistoryData(2, navigate), HistoryData(3, navigate), RouteNavigationCallback(7, navigate), HistoryData(4, navigate),
                    PermissionsHandlerImpl(), Modifier, viewModel,
                )
            }
        }
        // Tells whether any node has the given string resource's text; the waits below are built
        // from it.
        val shown = { text: Int -> compose.onAllNodesWithText(context.getString(text)).fetchSemanticsNodes().isNotEmpty() }

        waitFor("the dashboard's map button") { shown(R.string.map) }
        compose.onNodeWithText(context.getString(R.string.map)).performClick()
        // The page shows Data and no End trip, while the dashboard shows the reverse, so the two
        // checks together tell the screens apart.
        waitFor("the boat map page") { shown(R.string.data) && !shown(R.string.end_trip) }
        compose.onNodeWithText(context.getString(R.string.speed)).assertExists()

        // The anchor switch that the saved boat added to the page's dials.
        compose.onNodeWithText(context.getString(R.string.anchor)).performClick()
        waitFor("the boat log entry") { engine.activeTrip!!.boatLogs.isNotEmpty() }
        // The entry belongs to the active trip and lies at the latest fix, within 1e-6 degrees.
        assertEquals(engine.activeTrip!!.trip.id, engine.activeTrip!!.boatLogs.single().tripId)
        assertEquals(59.9010, engine.activeTrip!!.boatLogs.single().latitude, 1e-6)

        // The action bar's last button, the new waypoint, goes through the ads manager's interstitial
        // (not due on a first click, so the action goes on at once), then the name dialog.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(context)
        // The settings are built in release mode with an interstitial id set in the AdvertConfig
        // builder.
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run { interstitialId = "interstitial"; build() })
        AdvertHelper.adsManager = AdvertViewerImpl()
        // Clickable nodes with no Text in their semantics are the icon-only buttons, and the last
        // one in tree order is the new-waypoint button.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("icon only") { SemanticsProperties.Text !in it.config }).onLast().performClick()
        waitFor("the waypoint dialog") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Types the name into the dialog's only text field.
        compose.onNode(hasSetTextAction()).performTextInput("Red buoy")
        compose.onNodeWithText(context.getString(R.string.add)).performClick()
        waitFor("the waypoint") { engine.activeTrip!!.waypoints.any { it.description == "Red buoy" } }
        // After Add, the waypoint is stored and the dialog has closed, so no text field is left.
        compose.onNode(hasSetTextAction()).assertDoesNotExist()

        compose.onNodeWithText(context.getString(R.string.data)).performClick()
        // Data leads back: End trip is shown again and Data is gone.
        waitFor("the dashboard again") { shown(R.string.end_trip) && !shown(R.string.data) }
    }
}
