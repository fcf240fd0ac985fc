/*
 * Drives trip recording end to end under Robolectric: each test starts a trip through the map
 * tab's view model or the handler, feeds positions through the shared fixture, and checks the
 * engine's active trip, the service's notification text, the saved trip or the log file. The
 * fixture rule owns the context, preferences, repositories, engine and handler that the tests, the
 * view model and the hand-injected service all share, so state set through preferences or the
 * handler is what the service and receiver see. Asynchronous effects are awaited by polling with
 * waitFor, except where a test needs time to pass without a change.
 */
package com.quanoria.android.apps.uitrip

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import app.context.ContextHolder
import app.format.ErrorAlerter
import app.format.UnitFormatter
import clock.ClockSource
import com.belberen.coredatatrip.R
import com.quanoria.android.apps.main.MainViewModel
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import result.SuccessResponse
import trip.TripWithData

/**
 * A trip recorded the way the app joins it: TripHandler starts the engine (TripFlowRepositoryImpl,
 * built with ProviderFactory branch 39's arguments) and TripService; positions come from the
 * phone's GPS (Robolectric's location manager); the notification's stop action ends and saves it.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
    /**
     * The fields below read the rule's members while the test instance is being constructed, so
     * those members must already exist once RecordingFixture itself is constructed.
     */
    @get:Rule
    val recording = RecordingFixture()
    private val context = recording.context
    private val preferences = recording.preferences
    private val trips = recording.trips
    private val engine = recording.engine
    private val handler = recording.handler
    /**
     * The same instance goes to the view model, so the SOS test can give it an activity and then
     * read the toast it shows.
     */
    private val alerter = ErrorAlerter()
    /** The map tab's view model as the component builds it, over the same engine and handler. */
    private val mainViewModel by lazy {
        MainViewModel(
            preferences,
            recording.accountRepository,
            recording.locationRepository,
            recording.altitudeRepository,
            recording.servicesRepository,
            engine,
            ClockSource(15),
            trips,
            handler,
            UnitFormatter(context),
            ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15)),
            alerter,
            context,
        )
    }
    /**
     * Also given to the service as its display, so the expected distance text below comes from the
     * same formatter.
     */
    private val formatter = UnitFormatter(context)

    /** TripService as the component injects it (TripServiceBase's lines), created and started. */
    private fun startedService(): TripService {
        // Dependencies are assigned on the uncreated instance so they are in place when create()
        // runs onCreate and startCommand runs onStartCommand.
        val controller = Robolectric.buildService(TripService::class.java)
        controller.get().apply {
            tripFlowRepository = engine
            tripsRepository = trips
            preferences = this@TripRecordingTest.preferences
            appActivityData = ContextHolder(context)
            applicationType = "boat"
            display = formatter
            injected = true
        }
        return controller.create().startCommand(0, 1).get()
    }

    /**
     * Runs the work queued on the main looper, such as broadcast delivery, which Robolectric holds
     * until idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(what: String, condition: () -> Boolean) = recording.waitFor(what, condition)
    private fun feed(latitude: Double, longitude: Double) = recording.feed(latitude, longitude)

    /**
     * Reads the text extra of the notification posted under id 2002; null when there is no such
     * notification or it has no text.
     */
    private fun notificationText(service: TripService): String? =
        shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(2002)
            ?.extras?.getCharSequence("android.text")?.toString()

    @Test
    fun theMapTabsTripButtonStartsATripThatGrowsWithEachFixAndTheNotificationShowsItsDistance() {
        // The start sound (R.raw.started) as media that Robolectric's player can play.
        val startSound = DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.started}")
        // Registers a 60 s duration with no preparation delay for this source, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(startSound, ShadowMediaPlayer.MediaInfo(60_000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects every player created from here on, so the wait below can find the one playing
        // the start sound.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        var opened = 0
        // Used for all three prompt callbacks; error throws, so any prompt fails the test.
        val nothingAsked = { error("no prompt expected") }
        // After the context come the opened callback, then the data source, location and
        // precise-location prompts, as in the last test.
        mainViewModel.onTripButton(false, context, { opened++ }, nothingAsked, nothingAsked, nothingAsked)
        waitFor("the trip to start") { engine.isTripActive }
        assertEquals(1, opened)
        waitFor("the start sound") { players.any { it.dataSource == startSound && it.isReallyPlaying } }
        // The view model only asks the context to start TripService; Robolectric records that
        // intent, so the test builds the service itself next.
        assertEquals(TripService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        val service = startedService()

        // Two fixes 0.001 degree of latitude apart at the same longitude.
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val trip = engine.activeTrip!!.trip
        assertEquals(TripState.ACTIVE, trip.state)
        // 0.001 degree of latitude is about 111 m.
        assertEquals(111f, trip.totalDistance, 1.5f)

        // A boat trip's distance: in the boat's distance unit.
        val distance = runBlocking { formatter.formatDistance(preferences.getUnit(), trip.totalDistance, preferences.getBoatDistanceUnit()) }
        // Polled because the notification is updated asynchronously; the distance is the text's
        // last part, after a "| " separator.
        waitFor("the notification") { notificationText(service)?.endsWith("| $distance") == true }
    }

    @Test
    fun theNotificationsStopActionEndsTheTripAndSavesItUnderTheTypedName() {
        // Starts through the handler directly, without the button's permission and data source
        // checks.
        runBlocking { handler.startTrip(false) }
        startedService()
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val id = engine.activeTrip!!.trip.id.toString()

        val receiver = StopTrackingBroadcastReceiver().apply {
            tripHandler = handler
            tripsRepository = trips
        }
        // The stop intent below is limited to this package, so it reaches the receiver although it
        // is not exported.
        context.registerReceiver(receiver, IntentFilter("stop.tracking"), Context.RECEIVER_NOT_EXPORTED)
        val stop = Intent("stop.tracking").setPackage(context.packageName)
        // Puts the typed reply under key_stop_tracking, the way a notification's reply action
        // delivers it to the receiver.
        RemoteInput.addResultsToIntent(
            arrayOf(RemoteInput.Builder("key_stop_tracking").build()),
            stop,
            Bundle().apply { putCharSequence("key_stop_tracking", "Evening sail") }
        )
        context.sendBroadcast(stop)

        var saved: TripWithData? = null
        // The service's periodic saves store the trip too: wait for the whole save under the typed name.
        waitFor("the saved trip") {
            // A non-success response or missing data leaves saved null, and the poll goes on.
            saved = (runBlocking { trips.getTripWithDetails(id) } as? SuccessResponse<TripWithData>)?.data
            // Both checks are needed: an earlier periodic save can hold the trip without the name
            // or with fewer points.
            saved?.trip?.name == "Evening sail" && saved?.tripPoints?.size == 2
        }
        assertEquals("Evening sail", saved!!.trip.name)
        assertEquals(TripState.HISTORY, saved!!.trip.state)
        assertEquals(2, saved!!.tripPoints.size)
        assertNull(engine.activeTrip)
        // Ending the trip also asked the context to stop TripService.
        assertEquals(TripService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun aBatteryAtTwentyPercentPausesTheTripWhenTheSettingIsOn() {
        runBlocking {
            preferences.setLowBatteryEnabled(true)
            handler.startTrip(false)
        }
        val service = startedService()
        fun battery(level: Int) {
            // Only EXTRA_LEVEL is set; the looper is drained, given 200 ms for work off the main
            // thread, then drained again for what that work posted.
            context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level))
            idle()
            Thread.sleep(200)
            idle()
        }

        // 21 keeps the trip active and 20 pauses it, so pausing begins at 20 percent.
        battery(21)
        assertEquals(TripState.ACTIVE, engine.activeTrip!!.trip.state)
        battery(20)
        waitFor("the pause") { engine.activeTrip!!.trip.state == TripState.PAUSED }
        waitFor("the paused notification") {
            notificationText(service) == context.getString(com.telvilor.coreui.R.string.paused_due_to_low_battery)
        }
        // Paused is not ended: the engine still holds the trip and reports it active.
        assertNotNull(engine.activeTrip)
        assertTrue(engine.isTripActive)
    }

    @Test
    fun autopauseLeavesAMovingTripRecording() {
        runBlocking {
            preferences.setAutopauseEnabled(true)
            handler.startTrip(false)
        }
        // A single fix, then 2.5 s with no further fixes.
        feed(59.9000, 10.7500)
        // the second's tick has run more than once since the moving fix
        Thread.sleep(2_500)
        // A fixed wait, because the expected result is no change; a poll would pass at once.
        assertEquals(TripState.ACTIVE, engine.activeTrip!!.trip.state)
    }

    @Test
    fun aPausedTripsNotificationSaysSo() {
        runBlocking { handler.startTrip(false) }
        val service = startedService()
        runBlocking { handler.pauseTrip() }
        // Pausing through the handler alone must reach the service's notification.
        waitFor("the paused notification") { notificationText(service) == context.getString(com.telvilor.coreui.R.string.paused) }
    }

    @Test
    fun theBoatsNmeaSentencesAreLoggedWhileRecordingAndTheLogEndsWithTheTrip() {
        runBlocking { handler.startTrip(false) }
        // Read before logging so the row can be matched to this trip.
        val id = engine.activeTrip!!.trip.id.toString()
        // Fed straight to the fixture's parser, as if received from the boat.
        recording.nmeaParser.parseFrame("\$GPRMC,100720.926,A,3459.257115,S,13830.639524,E,7.9,48.4,081024,,,*0A")
        waitFor("the log row") { engine.logger.file?.readText()?.contains(id) == true }
        // single() throws unless the file has exactly one line, so one sentence writes one row.
        val row = engine.logger.file!!.readLines().single()
        // The row is the failure message; fields with no data are written as "-".
        assertTrue(row, row.contains(",$id,-34.9876") && row.endsWith(",-,-,-,-,-,-,-"))

        runBlocking { handler.endTrip() }
        // Ending the trip closes the log and clears its file.
        assertNull(engine.logger.file)
    }

    @Test
    fun theTripButtonAsksForWhatIsMissingInsteadOfStarting() {
        val asked = mutableListOf<String>()
        fun press() = mainViewModel.onTripButton(
            false, context, { asked += "opened" }, { asked += "data source" }, { asked += "location" }, { asked += "precise" }
        )
        // With neither location permission, only the location prompt is expected.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        press()
        // With coarse but not fine location, the precise prompt is expected.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        press()
        // A boat without GPS and without a fix from another source is asked for a data source first.
        shadowOf(recording.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Fine location is still denied, yet "data source" is asked, so the data source check
        // comes before the precise one.
        press()
        // Runs any prompt posted to the main looper before the list is checked.
        idle()
        assertEquals(listOf("location", "precise", "data source"), asked)
        // No press started a trip, and "opened" never appears.
        assertTrue(!engine.isTripActive)
    }

    @Test
    fun sosShowsTheRescueTextWithThePosition() {
        runBlocking {
            preferences.setSosText("Two aboard, engine failure")
            handler.startTrip(false)
        }
        feed(59.9000, 10.7500)
        // The alerter needs an activity to show its toast; a set-up plain Activity is enough.
        alerter.activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val format = runBlocking { preferences.getCoordinatesFormat() }
        // Built with the stored coordinate format, as the SOS text is.
        val position = UnitFormatter(context).formatLatitude(format, 59.9, 10.75)

        runBlocking { mainViewModel.runOnSos() }

        val shown = ShadowToast.getTextOfLatestToast()
        // The SOS text comes first, then a newline, the position and a comma; what follows is not
        // checked.
        assertTrue(shown, shown.contains("Two aboard, engine failure\n$position, "))
    }
}
