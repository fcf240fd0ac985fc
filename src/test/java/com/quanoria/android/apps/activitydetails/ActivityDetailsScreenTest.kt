/*
 * Robolectric Compose tests of the activity details route inside the started app's MainActivity,
 * with native graphics so the map can be drawn and pictured. The trips repository, account
 * repository and settings come from the app's generated component, so the screen and the test
 * share one store. showStoredTrip writes a three-point trip with this test's id, builds the
 * details view model for it, and sets the route as the activity's content. Tests find buttons by
 * their screen position and wait with waitFor, which advances the Compose clock 100 ms per step.
 * They then check the stored preview path, the chooser intent and the premium callback count.
 */
package com.quanoria.android.apps.activitydetails

import android.app.Application
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.t_2
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.di.TrackerAppBase
import app.format.UnitFormatter
import clock.ClockSource
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.uitrip.FlatWater
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import com.quanoria.android.apps.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import trip.Photo
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * The details screen of a stored trip as the navigation host shows it, in the started app (the
 * map's download button takes its view models from the app's component), over the app's trips
 * repository (ProviderFactory branch 0) and the view model as ComponentProvider case 2 builds it:
 * its photos, the picture of its map kept as the trip's preview, its export and the map's download offer.
 */
@Config(application = HostTrackerApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ActivityDetailsScreenTest {
    companion object {
        // the trip's map draws once the (stand-in) server has named the map source
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    /**
     * The rule launches MainActivity before each test, so the app's own start, including its
     * permission requests, runs before the test body.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The app's trips repository and settings, from its component. */
    private val stored = object {
        val context: Application = ApplicationProvider.getApplicationContext()
        // This cast holds only because Config runs HostTrackerApp as the application.
        private val component = (context as TrackerAppBase).generatedComponent() as SingletonComponentImpl
        val trips = component.provider0.get() as TripsRepositoryImplementation
        val accountRepository = component.provider46.get() as AccountRepositoryImpl
        val preferences = component.flowMarkerProvider.get() as TrackerDataStore
    }
    /**
     * Counted by the route's trailing lambda. The download test expects exactly one call.
     */
    private var premiumOffers = 0

    /**
     * JUnit creates a new instance for each test, so each test stores and reads a trip of its own.
     */
    private val id = UUID.randomUUID()

    // Each test has a data folder of its own, but FileProvider keeps the folders of the first test
    // that asked it (a static cache): forget them.
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** A stored boat trip of three points; the second holds a photo taken on the phone. */
    private fun showStoredTrip(preview: String?) = with(stored) {
        // The trip starts one hour, 3,600,000 ms, before now. Its points fall 0, 45 and 90 minutes
        // later, matching the 5_400_000 ms duration.
        val start = System.currentTimeMillis() - 3_600_000
        // Sixteen zero bytes give the photo's path a real file; its content is not a picture.
        val photoFile = File(context.filesDir, "photo.jpg").apply { writeBytes(ByteArray(16)) }
        val points = listOf(0L, 45L, 90L).mapIndexed { i, minutes ->
            val photos = if (i == 1) listOf(Photo(null, "p1", id.toString(), 2L, photoFile.path, null, false)) else emptyList()
            // Point ids start at 1 and longitude steps by 0.01 from 7.0. The float 1250f × i gives
            // 0, 1250 and 2500, the same 2500 that the trip carries.
            TripPoint(i + 1L, id, null, Date(start + minutes * 60_000), minutes * 60_000, 45.0, 7.0 + i * 0.01, 3f, 2f + i, 1250f * i, null, photos, 3f, 3f, 0f)
        }
        // preview is the only part of the trip that differs between tests.
        val trip = Trip(id, 0, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 5_400_000, 0, 2500f, 0f, 0f, 1.5f, 4f, 0f, 3f, 3f, TripState.HISTORY, preview, false)
        runBlocking { trips.addTrip(TripWithData(trip, points, emptyList(), emptyList(), emptyList<Any>(), emptyList()), true) }
        val display = UnitFormatter(context)
        // The SavedStateHandle carries tripId as navigation would, so the view model loads the
        // trip just stored.
        val viewModel = ActivityDetailsViewModel(
            trips, FlatWater, accountRepository, preferences, TripXmlExporter(FlatWater), ExportFileManager(context),
            ShareDataSource(display, preferences, context, Dispatchers.IO, ClockSource(15)), display, context,
            SavedStateHandle(mapOf("tripId" to id.toString())),
        )
        // setContent must run on the UI thread. It replaces whatever MainActivity showed with this
        // route alone.
        compose.runOnUiThread {
            compose.activity.setContent {
                // Every callback except the trailing premium counter does nothing.
                ActivityDetailsRoute({}, {}, {}, {}, {}, SettingsCallbackAdapter(1) { _, _ -> Unit }, t_2(context, 7), viewModel = viewModel) { premiumOffers++ }
            }
        }
        waitFor("the trip's details") { compose.onAllNodesWithText("Bay").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits until [condition] holds, running the main looper and the Compose clock meanwhile. */
    private fun waitFor(what: String, condition: () -> Boolean) =
        idleUntil(what, each = { compose.mainClock.advanceTimeBy(100) }, condition = condition)

    /**
     * Reads the stored trip afresh on each call. The !! fails the test if the trip is gone.
     */
    private fun storedPreview() = runBlocking { stored.trips.getTripFlow(id.toString()).first() }!!.trip.previewImageLocalPath

    /**
     * True when at least one node shows text. Unlike onNodeWithText, it never throws when no node
     * or several nodes match.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The map's round buttons (neither text nor label), on the row below the top bar's back arrow, from the left. */
    private fun mapButtons(): List<SemanticsNodeInteraction> {
        // Matches buttons that carry neither text nor a content description. Of these, only the
        // row with the greatest top, the lowest on screen, counts. If icon buttons sat at top 0
        // and the map's at 120, only the row at 120 would be kept.
        val buttons = compose.onAllNodes(
            hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription),
        )
        val nodes = buttons.fetchSemanticsNodes()
        val top = nodes.maxOf { it.boundsInRoot.top }
        // The filter indexes the unfiltered matches, so buttons[it] is the same node whose bounds
        // were read. Rows match only on exactly equal tops.
        return nodes.indices.filter { nodes[it].boundsInRoot.top == top }.sortedBy { nodes[it].boundsInRoot.left }.map { buttons[it] }
    }

    /** The top bar's buttons (icons without text or label), from the left. */
    private fun topBarButtons(): List<SemanticsNodeInteraction> {
        val buttons = compose.onAllNodes(
            hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text),
        )
        val nodes = buttons.fetchSemanticsNodes()
        // minOf picks the topmost row, the top bar. Here, unlike mapButtons, buttons with a
        // content description are allowed.
        val top = nodes.minOf { it.boundsInRoot.top }
        return nodes.indices.filter { nodes[it].boundsInRoot.top == top }.sortedBy { nodes[it].boundsInRoot.left }.map { buttons[it] }
    }

    @Test
    fun aTripsPhotosShowAndItsMapIsKeptAsItsPreview() {
        showStoredTrip(preview = null)
        assertTrue(shown("Photos"))
        // A trip without a preview has its map pictured by itself, without the updating dialog.
        waitFor("the map's picture as the trip's preview") { storedPreview() != null }
        // The stored path must name a file that was actually written, not only a path.
        assertTrue(File(storedPreview()!!).exists())
        assertTrue(!shown("Updating map preview…"))
    }

    @Test
    fun theScreenshotButtonPicturesTheMapAndShowsTheDialogUntilItIsClosed() {
        // This path is not created here. The new preview only has to differ from it.
        val earlier = File(stored.context.cacheDir, "earlier.jpeg").path
        showStoredTrip(preview = earlier)
        // The map's screenshot button is at its top start.
        mapButtons().first().performClick()

        // The dialog appears while the new picture is being taken, so it is awaited before the
        // preview changes.
        waitFor("the updating dialog") { shown("Updating map preview…") }
        waitFor("the new preview") { storedPreview() != earlier }
        assertTrue(File(storedPreview()!!).exists())
        // The dialog stays open after the preview is stored, until OK is clicked.
        compose.onNodeWithText("OK").performClick()
        waitFor("the dialog closed") { !shown("Updating map preview…") }
    }

    @Test
    fun anExportIsSharedOnceAndALaterUpdateOfTheTripSharesNothing() {
        showStoredTrip(preview = File(stored.context.cacheDir, "earlier.jpeg").path)
        val application = shadowOf(stored.context)
        // the app's start asked for its permissions (a started activity each): only what follows counts
        while (application.nextStartedActivity != null) Unit
        // The top bar: back, export (then segments).
        topBarButtons()[1].performClick()
        waitFor("the export sheet") { shown("Export to GPX") }
        compose.onNodeWithText("Export to GPX").performClick()
        // peek leaves the chooser queued, so the next line can take it.
        waitFor("the share sheet") { application.peekNextStartedActivity() != null }
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // This only checks that a stream Uri is attached; ExportActivityTest covers the file's
        // content.
        assertNotEquals(null, shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))

        // The trip changes after the export (a rename, a sync): once its flow has the change, nothing is shared again.
        var name: String? = null
        // The watcher collects on IO so the test can see when the repository's flow has emitted
        // the rename.
        val watcher = CoroutineScope(Dispatchers.IO).launch { stored.trips.getTripFlow(id.toString()).collect { name = it?.trip?.name } }
        val trip = runBlocking { stored.trips.getTripFlow(id.toString()).first() }!!
        // The loaded object is changed in place, and modifyTrip then writes it back.
        trip.trip.name = "Bay 2"
        runBlocking { stored.trips.modifyTrip(trip, true) }
        waitFor("the rename in the trip's flow") { name == "Bay 2" }
        watcher.cancel()
        // Lets any recomposition caused by the change finish before checking that nothing new was
        // started.
        compose.waitForIdle()
        assertNull(application.nextStartedActivity)
    }

    @Test
    fun theMapsDownloadButtonOffersPremiumWithoutASubscription() {
        showStoredTrip(preview = File(stored.context.cacheDir, "earlier.jpeg").path)
        // the download button at the map's top end, beside the screenshot button
        waitFor("the map's download button") { mapButtons().size == 2 }
        // Buttons are sorted from the left, so the download button is the second.
        val (_, download) = mapButtons()
        download.performClick()
        // Without a subscription, the click shows the unlock offer with its premium button instead
        // of downloading.
        compose.onNodeWithText(stored.context.getString(R.string.unlock_this_feature_buy)).assertExists()
        compose.onNodeWithText(stored.context.getString(R.string.premium)).performClick()
        compose.waitForIdle()
        // One click on premium makes exactly one call of the route's premium callback.
        assertEquals(1, premiumOffers)
    }
}
