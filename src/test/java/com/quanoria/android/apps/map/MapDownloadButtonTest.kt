/*
 * Drives the trip map's offline-download button inside a started MainActivity, with StubServer
 * running for the whole class so the map source and the tile downloads resolve. Each test swaps
 * the activity's content through show, keeps the MapDownloadViewModel that hiltViewModel hands the
 * composable, clicks the button, and checks the view model's downloadJob and pendingDownload as
 * well as the screen. The second test changes the network transport and the download mode in
 * sequence. Its steps must stay in order: the cellular refusal, then the mode change, the
 * map-source fetch, the click, completion and OK.
 */
package com.quanoria.android.apps.map

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.datamap.offline.DownloadCompletedState
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.AfterClass
import org.junit.BeforeClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.BoundingBox
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import trip.MapLayerConfig

/**
 * The download button on a trip's map (RouteMap given the trip, in the started app): offline maps
 * are for subscribers, the Wi-Fi-only setting holds a download back on a cellular network, and a
 * finished download is kept as the trip's offline map.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class MapDownloadButtonTest {
    /**
     * The server starts once before the first test and stops after the last, so every test in the
     * class shares it.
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
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * osmdroid's BoundingBox takes north, east, south, west, so this is a region about 0.005° by
     * 0.01°. It serves both as the shown area and as what getBoundingBox returns, so the download
     * covers exactly this box.
     */
    private val box = BoundingBox(59.905, 10.71, 59.90, 10.70)

    /** Puts [content] in place of the shell, in MainActivity (its view models come from the app's component). */
    private fun show(content: @Composable () -> Unit) {
        // setContent has to run on the UI thread. waitForIdle then lets the first composition, and
        // the view models it creates, settle before the test reads them.
        compose.runOnUiThread { compose.activity.setContent { content() } }
        compose.waitForIdle()
    }

    @Test
    fun withoutASubscriptionTheTripMapsDownloadButtonOpensThePremiumOffer() {
        // Counts calls of RouteMap's premium callback; the test expects exactly one after a single
        // tap on the offer.
        var premium = 0
        // Assigned during composition, so it can be read only after show has returned.
        lateinit var downloads: MapDownloadViewModel
        val route = MapLayerConfig(59.9 to 10.75, listOf(59.9 to 10.75, 59.91 to 10.75), null, emptyList(), emptyList(), true)
        show {
            downloads = hiltViewModel()
            RouteMap(route, null, Modifier.size(300.dp), "Evening sail", "trip-1", { premium++ })
        }

        // the map draws once the server has named the map source; the button shows the interstitial, then the offer
        compose.waitUntil(10_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 1 }
        // The second clickable node is taken as the download button, so the order of clickable
        // nodes decides what is pressed; adding a clickable control ahead of it changes what this
        // test taps.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.unlock_this_feature_buy)).assertExists()
        // Tapping the premium entry of the offer is what calls the callback counted in premium.
        compose.onNodeWithText(compose.activity.getString(R.string.premium)).performClick()
        compose.waitForIdle()

        // One tap gives premium = 1. No job and no pending download means nothing was started or
        // queued behind the offer.
        assertEquals(1, premium)
        assertNull(downloads.downloadJob)
        assertNull(downloads.pendingDownload)
    }

    @Test
    fun subscribedInWifiOnlyModeACellularNetworkHoldsTheDownloadBack() {
        // the test's own purchase
        requireNotNull(BillingControllerImpl.instance).purchaseSourceTracker.track("sub_boat_tracker", true)
        // Robolectric's shadows let the test give the active network a cellular transport, which
        // is what the WIFI_ONLY mode checks against.
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, cellular)
        // Held as Compose state, so setting mode.value later recomposes MapDownloadContent with
        // the new mode without calling show again.
        val mode = mutableStateOf(MapDownloadMode.WIFI_ONLY)
        lateinit var downloads: MapDownloadViewModel
        show {
            downloads = hiltViewModel()
            MapDownloadContent(box, {}, mode.value, name = "Evening sail", tripId = "trip-1", getBoundingBox = { box }, viewModel = downloads)
        }

        // MapDownloadContent has a single clickable node here; onNode fails if none or more than
        // one matches.
        compose.onNode(hasClickAction()).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.you_are_on_cellular_not_allowed)).assertExists()
        // The refusal happens before any work starts, so no job exists yet.
        assertNull(downloads.downloadJob)

        // downloads over either network: it runs, and OK at its end keeps the region as the trip's offline map
        mode.value = MapDownloadMode.WIFI_CELLULAR
        // runBlocking waits until the repository has the map source, so the click below has a
        // source to download from.
        runBlocking { downloads.repository.getMapSource() } // as the trip's map fetches it
        compose.waitForIdle()
        // With WIFI_CELLULAR the same cellular network no longer blocks the download, so this
        // click starts a job at once.
        compose.onNode(hasClickAction()).performClick()
        assertNotNull(downloads.downloadJob)
        // Runs until downloadState reaches DownloadCompletedState, failing after 30 seconds.
        idleUntil("the download", 30_000, 0) { downloads.downloadState.value == DownloadCompletedState }
        // The completion dialog's OK is what stores the region, so the offline-map check comes
        // after this tap.
        compose.onNodeWithText(compose.activity.getString(android.R.string.ok)).performClick()
        // Waits up to 10 seconds for the first non-empty list of offline maps, since the insert
        // completes asynchronously after OK.
        val maps = runBlocking { withTimeout(10_000) { downloads.repository.offlineMapsFlow.first { it.isNotEmpty() } } }
        assertEquals(listOf("Evening sail"), maps.map { it.name })
        // After OK the pending download has been consumed, so nothing is left waiting.
        assertNull(downloads.pendingDownload)
    }
}
