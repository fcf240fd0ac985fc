/*
 * Calls chartsUiStateStream directly, passing a ready trip result, an empty second result and a
 * time mode, over a settings store built here on its own files. The tests check the chart series,
 * the units, and the loading and error states it yields. The fixture trip lists its points out of
 * order, so the series coming back in point order shows the function orders them. The boolean
 * second argument chooses between the charts with elevation and the boat units without elevation.
 */
package com.quanoria.android.apps.activitydetailscharts

import android.content.Context
import app.dispatch.DateFormatter
import app.format.UnitFormatter
import java.text.DateFormat
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uichart.model.ChartEntryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import result.EmptyResult
import result.ErrorResponse
import result.SuccessResponse
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID

/**
 * The trip charts state as the charts screen's view model builds it from a loaded trip and
 * the settings store.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ChartsStateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope the DataStore runs in. close
     * cancels the scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The store is backed by its own protobuf file and shared preferences, both named for this
     * test, and a ClockSource.
     */
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("charts-test.pb") },
        PrefsHolder(context.getSharedPreferences("charts-test", Context.MODE_PRIVATE)),
        ClockSource(15),
    )

    @After
    fun close() = scope.cancel()

    /** Three points ten seconds apart, climbing and speeding up, recorded out of order. */
    private fun trip(): TripWithData {
        val id = UUID.randomUUID()
        val trip = Trip(
            id, 0, "Lake", false, Date(100_000), Date(100_000), ActivityType.BOAT, 20_000, 0, 50f,
            0f, 0f, 2f, 4f, 0f, 10f, 30f, TripState.HISTORY, null, false,
        )
        // The ids come in as 3, 1, 2. Elevation 10·n gives 30, 10, 20, speed 1 + n gives 4, 2, 3,
        // and distance 25·(n − 1) gives 50, 0, 25. All of these are later expected in ascending
        // order.
        val points = listOf(3L, 1L, 2L).map { n ->
            TripPoint(
                n, id, null, Date(90_000 + 10_000 * n), 10_000 * n, 45.0, 13.0, 10f * n, 1f + n,
                25f, photos = emptyList(), horizontalAccuracy = 3f, verticalAccuracy = null,
                totalDistance = 25f * (n - 1),
            )
        }
        return TripWithData(trip, points, emptyList(), emptyList(), emptyList<Any>(), emptyList())
    }

    @Test
    fun theChartsFollowThePointsOverDistanceAndOverActivityTime() = runBlocking {
        val state = chartsUiStateStream(preferences, false, SuccessResponse(trip()), EmptyResult, ChartTimeMode.ACTIVITY_TIME)

        state as ChartsContentState
        assertTrue(state.showElevationCharts)
        assertEquals(null, state.user)
        val charts = state.data
        // Elevations against distance come back in point order: 10, 20 and 30 at 0, 25 and 50,
        // even though the points were listed as 3, 1, 2.
        assertEquals(listOf(10f, 20f, 30f), charts.elevationOverDistance.data.map { it.value })
        assertEquals(listOf(0f, 25f, 50f), charts.elevationOverDistance.data.map { it.position })
        assertEquals(ChartEntryType.ELEVATION, charts.elevationOverTime.data.first().type)
        // On the activity time axis the first point sits at 0 and the next two at 10 and 20 s.
        assertEquals(listOf(0L, 10L, 20L), charts.elevationOverTime.data.map { it.position })
        assertEquals(listOf(2f, 3f, 4f), charts.speedOverTime.data.map { it.value })
        assertEquals(ChartEntryType.SPEED, charts.speedOverDistance.data.first().type)
        assertEquals(preferences.distanceUnit(), charts.distanceUnit)
        // With the flag false, no boat speed unit is carried.
        assertEquals(null, charts.boatSpeedUnit)
    }

    @Test
    fun realTimePlacesPointsAtTheirClockTimeAndBoatsGetTheirUnitsWithoutElevation() = runBlocking {
        // Passing true turns off the elevation charts and brings in the store's boat speed unit.
        val state = chartsUiStateStream(preferences, true, SuccessResponse(trip()), EmptyResult, ChartTimeMode.REAL_TIME)

        state as ChartsContentState
        assertFalse(state.showElevationCharts)
        // Real time places each point at its clock time in seconds: Date(100_000) becomes 100,
        // rising to 120 for the third point.
        assertEquals(listOf(100L, 110L, 120L), state.data.speedOverTime.data.map { it.position })
        assertEquals(preferences.boatSpeedUnit(), state.data.boatSpeedUnit)
        // the time axis is labelled with the points' clock time, in seconds as the labels read it
        val chart = state.data.speedOverTime
        // The last entry of seriesA is the third point at 120 s. Its label must equal the short
        // time format of Date(120_000).
        val label = DateFormatter(chart, UnitFormatter(context), preferences.distanceUnit(), null).format(chart.seriesA.last().point.x)
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(120_000)), label)
    }

    @Test
    fun noTripYetIsLoadingAndAFailureShowsItsMessage() = runBlocking {
        // With no trip result yet, the state is the LoadingState object itself, hence assertSame.
        assertSame(LoadingState, chartsUiStateStream(preferences, false, EmptyResult, EmptyResult, ChartTimeMode.REAL_TIME))
        val error = chartsUiStateStream(preferences, false, ErrorResponse<TripWithData>(IllegalStateException("no trip")), EmptyResult, ChartTimeMode.REAL_TIME)
        // An error result becomes an ErrorState that holds the exception's message.
        assertEquals(ErrorState("no trip"), error)
    }
}
