/*
 * Drives SytaViaViewModel over the recording fixture's engine, trip handler, repositories and
 * preferences, feeding it GPS fixes. It checks three dashboard paths: a quick ride started and
 * stopped during a trip, the units on the GPS details sheet, and the scan for a saved Bluetooth
 * sensor. The view model and the BLE repository are lazy, so each test builds them on first use,
 * after it has set the preferences they depend on.
 */
package com.quanoria.android.apps.sytavia

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.format.ErrorAlerter
import app.format.UnitFormatter
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesContent
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit as MeasureUnit
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uitrip.RecordingFixture
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.TripRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ongoing trip's SytaViaViewModel (ProviderFactory case 24's arguments) over the recording engine
 * (RecordingFixture), whose altitude stand-in gives a 3 m sea-level altitude.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class OngoingTripViewModelTest {
    @get:Rule
    val recording = RecordingFixture(flowOf(Altitude.averageAltitude(3f, AverageAltitudeType.GPS)))

    /**
     * Lazy and handed to the view model, so the third test inspects the scope of the same
     * repository instance.
     */
    private val bleAppRepository by lazy { BleAppRepository(recording.bleServices, recording.preferences, Dispatchers.IO) }

    /** Weather and sharing are not reached here. */
    private val viewModel by lazy {
        with(recording) {
            SytaViaViewModel(
                preferences, engine, locationRepository, altitudeRepository, unused<WeatherMarker>(), servicesRepository,
                handler, null, trips, bleAppRepository, TcpClientImpl(Dispatchers.IO),
                ErrorAlerter(), UnitFormatter(context), context,
            )
        }
    }

    /** Collects [flow] as a screen does while [condition] is awaited (the state is shared while collected). */
    private fun whileShown(flow: Flow<*>, what: String, condition: () -> Boolean) {
        // Collects on Default as a screen would, which keeps the flow's shared state live; the
        // collector is cancelled once the condition holds.
        val screen = CoroutineScope(Dispatchers.Default).launch { flow.collect {} }
        recording.waitFor(what, condition)
        screen.cancel()
    }

    @Test
    fun aQuickRideStartedAndStoppedOnTheDashboardIsStoredWithTheTrip() = with(recording) {
        // The trip is started before the first fix so the fixes land in an active trip.
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)

        viewModel.onStartQuickRide()
        // The ride is added asynchronously, so waitFor polls the engine until it appears.
        waitFor("the quick ride") { engine.activeTrip!!.quickRides.isNotEmpty() }
        // 0.001° of latitude is about 111 m, enough to pass the 100 m check below.
        feed(59.9010, 10.7500)
        waitFor("the ride's distance") { engine.activeTrip!!.quickRides.single().distance > 100f }
        viewModel.onStopQuickRide()
        // A stopped ride's time stands (here: for 3 ticks of its 100 ms ticker).
        var time = -1L
        var since = 0L
        // Each change of timeElapsed resets since; time starts at -1 so the first read always sets
        // it, and the wait ends once the value has stayed the same for over 300 ms.
        waitFor("the ride's time to stand") {
            val now = engine.activeTrip!!.quickRides.single().timeElapsed
            if (now != time) since = System.currentTimeMillis().also { time = now }
            System.currentTimeMillis() - since > 300
        }
        val ride = engine.activeTrip!!.quickRides.single()
        assertTrue(ride.timeElapsed > 0)

        // Stopping the ride leaves the trip recording: the next fix still adds to the trip, not the ride.
        assertEquals(TripState.ACTIVE, engine.activeTrip!!.trip.state)
        feed(59.9020, 10.7500)
        // The trip covers both 111 m legs and the ride only the first, so the trip's total exceeds
        // the ride's distance by more than 100 m.
        assertTrue(engine.activeTrip!!.trip.totalDistance > ride.distance + 100f)
        assertEquals(ride, engine.activeTrip!!.quickRides.single())

        // Saved as the save screen saves it, the trip's quick rides screen lists the ride.
        val trip = runBlocking { handler.endTrip() }!!
        runBlocking { trips.addTrip(trip, true) }
        val display = UnitFormatter(context)
        // The view model finds the stored trip by the tripId key of its SavedStateHandle, given as
        // a string.
        val quickRides = QuickRidesViewModel(
            context, SavedStateHandle(mapOf("tripId" to trip.trip.id.toString())), display, trips, preferences, accountRepository,
        )
        whileShown(quickRides.uiState, "the quick rides list") { quickRides.uiState.value is QuickRidesContent }
        val row = (quickRides.uiState.value as QuickRidesContent).data.single() as TripRow
        // The expected values come from the same formatter and the stored distance unit, so the
        // row's format is not fixed here.
        assertEquals(display.formatLapTime(ride.timeElapsed), row.time)
        assertEquals(display.distanceParts(runBlocking { preferences.distanceUnit() }, ride.distance, null), row.distance)
    }

    @Test
    fun theGpsDetailsSheetShowsTheElevationAndSpeedUnitsOfTheSettings() = with(recording) {
        runBlocking {
            // Set before viewModel is first touched below, so these units are in place when it is
            // built.
            preferences.setElevationUnit(MeasureUnit.IMPERIAL)
            preferences.setSpeedUnit(SpeedUnit.KNOT)
        }
        // A 3 m/s fix with the 3 m average altitude: 9 ft, 5.8 kn.
        whileShown(viewModel.gpsDetailsFlow, "the fix on the sheet") {
            val shown = viewModel.gpsDetailsFlow.value.latitude.second?.startsWith("59.9") == true
            // Calls fix again on each poll until the sheet's latitude text begins with 59.9.
            if (!shown) fix(59.9000, 10.7500)
            shown
        }
        val sheet = viewModel.gpsDetailsFlow.value
        // 3 m is 9.84 ft, shown as 9.
        assertEquals("9 " + context.getString(R.string.unit_ft_amsl), sheet.averageElevation.second)
        // 3 m/s is about 5.83 kn, shown as 5.8.
        assertEquals("5.8 " + context.getString(R.string.unit_knot), sheet.speed.second)
    }

    @Test
    fun theSavedSensorsScanKeepsRunningWhenTheDashboardOpens() = with(recording) {
        // Saved before viewModel is first touched, so a saved sensor is there when the BLE
        // repository is built.
        runBlocking { preferences.saveCurrentDeviceState("CSC sensor") }
        val bleRepository = bleServices.bleRepository

        // The repository starts the saved sensor's scan, and the view model rechecks the connection.
        viewModel
        // Naming viewModel builds it; the wait ends when the BLE repository's scope has no child
        // jobs left, so both the start and the recheck have finished.
        waitFor("the start and the recheck") { bleAppRepository.scope.coroutineContext.job.children.none() }

        assertTrue(bleRepository.isScanning)
        // Exactly one scan callback is registered, the repository's own, so the scan was neither
        // stopped nor started twice.
        assertEquals(setOf(bleRepository.scanCallback), shadowOf(bleRepository.scanner).scanCallbacks)
    }
}
