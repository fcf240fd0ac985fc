/*
 * Runs the camera screen in Compose tests under Robolectric on top of a RecordingFixture. The
 * fixture supplies the context, trip engine, preferences and account repository, and feeds
 * positions. takenPhoto writes a JPEG where the camera app would leave one. cameraViewModel builds
 * the view model as the route does, with that path in its SavedStateHandle. Each test starts a
 * trip, feeds positions, shows CameraRoute and clicks save by its index among clickable nodes.
 * Success is read from the engine: the active trip's last point must hold exactly one photo. noAds
 * clears the ad and lifecycle singletons the second test installs.
 */
package com.quanoria.android.apps.camera

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import adconfig.AdvertConfig
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import app.prefs.store.PreferencesSnapshot
import firebase.FirebaseManager
import app.gravity.LabelDrawer
import clock.ClockSource
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.sytavia.AddWaypointDialog
import com.quanoria.android.apps.uitrip.RecordingFixture
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import device.CameraController
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * During a trip the phone's camera app leaves a photo in the app's folder and the camera
 * screen (camera_route/{photoPath}: CameraRoute over CameraViewModel) opens on it: the preview
 * carries the trip's overlay, and "save" attaches the photo to the running trip and closes the screen.
 * The dashboard's camera button opens the screen on the camera itself.
 */
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The fixture is given a lambda that moves the compose clock on by 100 ms, tying its steps to
     * the UI's clock.
     */
    @get:Rule
    val recording = RecordingFixture { compose.mainClock.advanceTimeBy(100) }
    /**
     * Both are taken from the fixture, so the view model and the test act on the same engine that
     * the fixture feeds.
     */
    private val context = recording.context
    private val engine = recording.engine

    /** A plain grey photo, as the phone's camera app leaves it in the app's image folder. */
    private fun takenPhoto(): String {
        // ComposeFileProvider picks a new file in the app's image folder, the same place a real
        // capture goes.
        val file = com.projectoutdoor.coreui.ComposeFileProvider.createImageFile(context)
        // A 600×600 bitmap filled grey gives the preview real pixels to draw the overlay on.
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // use() closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }

    /** The view model as the camera route builds it, with the route's photoPath. */
    private fun cameraViewModel(photoPath: String) = CameraViewModel(
        engine,
        recording.accountRepository,
        LabelDrawer(),
        recording.preferences,
        GeocoderAddressSource(context),
        ShareDataSource(UnitFormatter(context), recording.preferences, context, Dispatchers.IO, ClockSource(15)),
        CameraController(),
        UnitFormatter(context),
        context,
        SavedStateHandle(mapOf("photoPath" to photoPath)),
    )

    @Test
    fun aTakenPhotoGetsTheTripOverlayAndIsSavedToTheActiveTrip() {
        // startTrip suspends; runBlocking returns only once the trip is running, so
        // engine.activeTrip is set before the save.
        runBlocking { engine.startTrip(false) }
        // The two positions are 0.001° of latitude apart, about 111 m, giving the trip points and
        // stats for the overlay.
        recording.feed(59.9000, 10.7500)
        recording.feed(59.9010, 10.7500)

        // The view model is built before setContent so the test keeps a handle on its state.
        val viewModel = cameraViewModel(takenPhoto())
        var closed = false
        // onBack only sets the flag, which the last wait reads to see the screen close.
        compose.setContent { CameraRoute(onBack = { closed = true }, viewModel = viewModel) }

        // The preview is the photo with the trip's stats drawn over it (LabelDrawerTest checks the drawing).
        recording.waitFor("the preview") { viewModel.state.value is CameraContent2 }

        // Close, share, next, save: save is the fourth button (the top bar's back button comes last).
        val actions = mutableListOf<String>()
        // FirebaseManager.instance is swapped for a snapshot that records action names, so the
        // click can be checked against what gets logged.
        FirebaseManager.instance = object : PreferencesSnapshot() {
            override fun logAction(actionName: String, params: Map<String, String>) { actions += actionName }
        }
        // Index 3 is the fourth clickable node in composition order; adding or moving a button on
        // the screen shifts it.
        compose.onAllNodes(hasClickAction())[3].performClick()
        // Put back right after the click, so later logging goes to a plain snapshot again.
        FirebaseManager.instance = PreferencesSnapshot()
        assertEquals(listOf("ActionCameraSave"), actions)
        // Waits first for the save to begin, then for onBack to be called.
        recording.waitFor("the save") { viewModel.isCapturing.value }
        recording.waitFor("the screen to close") { closed }

        // The photo is expected on the trip's last point; activeTrip!! relies on the trip started
        // above still running.
        val photos = engine.activeTrip!!.tripPoints.last().photos
        assertEquals(1, photos.size)
        // localPath must be set and point to a file that was actually written.
        assertTrue(File(photos.single().localPath!!).length() > 0)
    }

    /**
     * Runs after each test and clears the ad manager, ad settings and lifecycle manager the
     * dashboard test installs, so they do not reach the next test.
     */
    @After
    fun noAds() {
        AdvertHelper.adsManager = null
        AdvertHelper.settings = null
        LifecycleManagerImpl.instance = null
    }

    @Test
    fun theDashboardsCameraButtonOpensTheCameraWhosePhotoIsSavedToTheActiveTrip() {
        runBlocking { engine.startTrip(false) }
        recording.feed(59.9000, 10.7500)
        // The boat map page's action bar (its interstitial not due on a first click) and the ongoing
        // trip's navigator to the camera route, whose argument the NavHost hands on decoded.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(context)
        // Release mode with a built AdvertConfig whose interstitial id is set. Per the note above,
        // the interstitial is not due on the first click, so that click goes straight to
        // navigation.
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run { interstitialId = "interstitial"; build() })
        AdvertHelper.adsManager = AdvertViewerImpl()
        // route is Compose state: setting it from the navigation callback recomposes the content
        // into CameraRoute.
        var route by mutableStateOf("")
        // lazy defers building the view model until the route is known. Uri.decode turns the route
        // argument back into the file path, as the NavHost hands it on.
        val viewModel by lazy { cameraViewModel(Uri.decode(route.removePrefix("camera_route/"))) }
        compose.setContent {
            // AddWaypointDialog shows the dashboard's action buttons. Its RouteNavigationCallback
            // writes the target route; every other callback here does nothing.
            if (route.isEmpty()) AddWaypointDialog(false, false, {}, {}, {}, RouteNavigationCallback(6) { _, to -> route = to as String }, {}, {}, Modifier)
            else CameraRoute(onBack = {}, viewModel = viewModel)
        }
        // Follow, route, SOS, camera, new waypoint.
        compose.onAllNodes(hasClickAction())[3].performClick()
        // Waits both for navigation and for the view model, built on its first read here, to reach
        // Idle before any photo is given.
        recording.waitFor("the camera") { route.isNotEmpty() && viewModel.state.value == CameraUiState.Idle.INSTANCE }

        // The camera's shutter hands its photo on as a file of the app's folder.
        viewModel.onPhotoCaptured(Uri.fromFile(File(takenPhoto())))
        // After onPhotoCaptured, the state must move on to the preview.
        recording.waitFor("the preview") { viewModel.state.value is CameraContent2 }
        // Same index as in the first test: save is the fourth clickable node on the preview.
        compose.onAllNodes(hasClickAction())[3].performClick()
        // No onBack flag here; the photo's arrival on the trip's last point is what shows the save
        // happened.
        recording.waitFor("the photo on the trip") { engine.activeTrip!!.tripPoints.last().photos.size == 1 }
    }
}
