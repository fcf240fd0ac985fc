/*
 * Checks that YearSummaryViewModel adds up this year's trip durations per month into twelve items,
 * leaving each empty month as "-" with fraction 0. Main is replaced in setUp. The view model is
 * built inside the test, after the trips are stored, and registered with the fixture so tearDown
 * passes it to resetMainAfter.
 */
package com.quanoria.android.apps.progress.yearsummary

import app.format.UnitFormatter
import com.quanoria.android.apps.resetMainAfter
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
import trip.Trip
import trip.TripWithData
import java.util.Date
import java.util.UUID
import java.util.Calendar
import org.junit.Rule
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The year summary (progress) over the trips repository as ProviderFactory branch 0 builds it (Room
 * in memory, the settings store, a signed-out server): this year's trips summed by month.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class YearSummaryViewModelTest {
    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val context = stored.context
    private val repository = stored.trips

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
    }

    @After
    fun tearDown() {
        resetMainAfter(stored.viewModels)
    }

    /**
     * Every trip is a 1000 m boat trip; only its date and its duration in milliseconds vary.
     */
    private fun trip(day: Date, millis: Long) = TripWithData(
        Trip(
            UUID.randomUUID(), 0, "Trip", false, day, day, ActivityType.BOAT, millis, 0, 1000f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        ),
        emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList(),
    )

    @Test
    fun thisYearsTripsAreSummedIntoTheirMonth() {
        val now = Date()
        // The same date one year back, which this year's summary must leave out.
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        runBlocking {
            // 3,600,000 + 1,800,000 = 5,400,000 ms, one and a half hours in the current month.
            repository.addTrip(trip(now, 3_600_000), true)
            repository.addTrip(trip(now, 1_800_000), true)
            // The same month a year ago belongs to another year's summary.
            repository.addTrip(trip(lastYear, 7_200_000), true)
        }
        val display = UnitFormatter(context)
        val viewModel = YearSummaryViewModel(repository, display).also { stored.viewModels.put("year", it) }

        val summary = runBlocking {
            withTimeout(10_000) {
                // Waits until some month shows a value other than "-", which means the stored
                // trips have been read; gives up after 10 s.
                viewModel.uiState.first { it is YearSummaryContent && it.data.items.any { month -> month.value != "-" } } as YearSummaryContent
            }
        }.data
        // Calendar.MONTH is 0-based, which matches the index into the twelve items: January is
        // items[0].
        val month = Calendar.getInstance().get(Calendar.MONTH)
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), summary.title)
        assertEquals(12, summary.items.size)
        // The expected value comes from the same UnitFormatter, so the check doesn't fix a format;
        // last year's 7,200,000 ms is not added.
        assertEquals(display.formatHoursMinutes(5_400_000), summary.items[month].value)
        // The only month with time gets the full fraction.
        assertEquals(1f, summary.items[month].fraction)
        assertEquals(11, summary.items.count { it.value == "-" && it.fraction == 0f })
    }
}
