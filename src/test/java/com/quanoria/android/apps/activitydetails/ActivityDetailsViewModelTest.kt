/*
 * Tests the trip details view model on a trip stored in Room in memory, with the main dispatcher
 * swapped for a single-threaded one and restored after the view model's work ends. The test stores
 * a trip with three points and one quick ride, then builds the view model with the trip's id in
 * its saved state. It waits for content and compares the cards with the formatter's own output,
 * using the preferred units.
 */
package com.quanoria.android.apps.activitydetails

import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.resetMainAfter
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import clock.ClockSource
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.QuickRide
import trip.TripPoint
import trip.Trip
import trip.TripWithData
import java.util.Date
import java.util.UUID
import com.quanoria.android.apps.uitrip.FlatWater
import org.junit.Rule
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The details screen of a stored trip, over the trips repository as ProviderFactory branch 0
 * builds it (Room in memory, the settings store, a signed-out server), the view model as
 * ComponentProvider case 2 builds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ActivityDetailsViewModelTest {
    @get:Rule
    val fixture = TripsFixture(mainThreadQueries = true)
    private val context = fixture.context
    private val preferences = fixture.preferences
    private val repository = fixture.trips

    @Before
    fun setUp() {
        // Set before the test builds any view model, so all of their Main work runs one step at a
        // time on IO.
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
    }

    @After
    fun tearDown() {
        // Clears the view model, waits for its jobs, then restores Main.
        resetMainAfter(fixture.viewModels)
    }

    @Test
    fun aStoredTripsDetailsShowItsValuesAsTheFormatterGivesThem() {
        // The trip, its points and its quick ride all share this id.
        val id = UUID.randomUUID()
        // The start is one hour ago, so the 90-minute point offsets end thirty minutes after the
        // present.
        val start = System.currentTimeMillis() - 3_600_000
        // Three points over 90 minutes, 2.5 km in all.
        val points = listOf(0L, 45L, 90L).mapIndexed { i, minutes ->
            TripPoint(i + 1L, id, null, Date(start + minutes * 60_000), minutes * 60_000, 45.0, 7.0 + i * 0.01, 3f, 2f + i, 1250f * i, null, emptyList(), 3f, 3f, 0f)
        }
        val stored = TripWithData(
            Trip(id, 0, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 5_400_000, 0, 2500f, 0f, 0f, 1.5f, 4f, 0f, 3f, 3f, TripState.HISTORY, null, false),
            points, listOf(QuickRide(1, id, 61_000, 1500f, 5f, 3f, false)), emptyList(), emptyList<Any>(), emptyList(),
        )
        // The trip is stored before the view model exists, so its first content already includes
        // it.
        runBlocking { repository.addTrip(stored, true) }
        // The same formatter serves the view model and the expected values, so the test checks
        // which values get formatted, not the formatter itself.
        val display = UnitFormatter(context)
        // The view model reads the trip id from its saved state as a string.
        val viewModel = ActivityDetailsViewModel(
            repository, FlatWater, fixture.accountRepository, preferences,
            TripXmlExporter(FlatWater), ExportFileManager(context), ShareDataSource(display, preferences, context, Dispatchers.IO, ClockSource(15)),
            display, context, SavedStateHandle(mapOf("tripId" to id.toString())),
        ).also { fixture.viewModels.put("details", it) }

        // Skips any state before Content, failing after ten seconds.
        val details = runBlocking { withTimeout(10_000) { viewModel.activityDetailsUiStateStream.first { it is Content } } as Content }.data
        val expected = runBlocking {
            // The expected card list is each layout item formatted with the units now set in
            // preferences.
            TripSummaryLayouts.summaryLayout.detailsData.map {
                display.formatDataItem(it, details.domain, preferences.getDistanceUnit(), preferences.getSpeedUnit(), preferences.getElevationUnit(), preferences.getBoatDistanceUnit(), preferences.getBoatSpeedUnit())
            }
        }
        assertEquals("Bay", details.name)
        // The points keep their stored order, with ids 1, 2 and 3.
        assertEquals(listOf(1L, 2L, 3L), details.domain.tripPoints.map { it.id })
        assertEquals(expected, details.cardData)
        // The time span runs from the trip's start to its last point: 1 h 30 min.
        assertEquals(true, details.timeSpan.endsWith("(1 h 30 min)"))
        assertEquals("1", details.quickRidesData!!.first().value)
        assertEquals(3, details.chartData.data.size)
    }
}
