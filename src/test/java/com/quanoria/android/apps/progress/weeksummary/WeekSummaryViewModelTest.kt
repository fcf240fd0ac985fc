/*
 * Checks that WeekSummaryViewModel sums only the current week's stored trips into its summary
 * items and day chart, and that setActivityFilter changes those sums. Main is replaced before the
 * view model is built from the repository, preferences and a UnitFormatter, and the view model is
 * registered with the fixture for tearDown. Every trip lasts 120_000 ms. awaitDistance blocks on
 * uiState until the formatted distance matches.
 */
package com.quanoria.android.apps.progress.weeksummary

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
import org.junit.Rule
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The progress tab's week summary over the trips repository as ProviderFactory branch 0 builds it
 * (Room in memory, the settings store, a signed-out server).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class WeekSummaryViewModelTest {
    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val context = stored.context
    private val preferences = stored.preferences
    private val repository = stored.trips
    private lateinit var viewModel: WeekSummaryViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
        viewModel = WeekSummaryViewModel(repository, preferences, UnitFormatter(context)).also { stored.viewModels.put("week", it) }
    }

    @After
    fun tearDown() {
        resetMainAfter(stored.viewModels)
    }

    private fun trip(day: Date, type: ActivityType, meters: Float) = TripWithData(
        Trip(
            UUID.randomUUID(), 0, type.name, false, day, day, type, 120_000, 0, meters,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        ),
        emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList(),
    )

    /** The distance summary (time, distance, elevation gain) once it reads [value]. */
    private fun awaitDistance(value: String): WeekSummaryContent = runBlocking {
        withTimeout(10_000) {
            // Index 1 is the distance item, compared as formatted text, so emissions made before
            // the trips are read are passed over.
            viewModel.uiState.first { it is WeekSummaryContent && it.data.summaryItems[1].value == value } as WeekSummaryContent
        }
    }

    @Test
    fun thisWeeksTripsAreSummedAndATypeCanBeLeftOut() {
        runBlocking {
            repository.addTrip(trip(Date(), ActivityType.BOAT, 1500f), true)
            repository.addTrip(trip(Date(), ActivityType.KAYAKING, 700f), true)
            // 10 × 24 × 3600 × 1000 = 864,000,000 ms, ten days back, which is before the start of
            // any current week.
            repository.addTrip(trip(Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000), ActivityType.BOAT, 5000f), true)
        }

        // Only this week's two trips count: 2.2 km over 4 minutes, all on today's point of the day chart.
        val week = awaitDistance("2.20").data
        // Two trips of 120,000 ms each make 240,000 ms, shown as 04:00.
        assertEquals("04:00", week.summaryItems[0].value)
        // The chart holds metres: 1500 + 700 = 2200, with the ten-day-old trip left out.
        assertEquals(2200f, week.activityDayChartData.data.sumOf { it.value.toDouble() }.toFloat())
        // One entry per day of the week.
        assertEquals(7, week.activityDayChartData.data.size)

        // Kayaking is then left out: the distance drops to the boat trip's 1500 m, shown as 1.50,
        // and the kayaking entry of activityTypes reads false.
        viewModel.setActivityFilter(ActivityType.KAYAKING)
        assertEquals(false, awaitDistance("1.50").data.activityTypes[ActivityType.KAYAKING])
    }
}
