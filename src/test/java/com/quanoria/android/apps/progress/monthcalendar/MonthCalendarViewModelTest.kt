/*
 * Checks that MonthCalendarViewModel reads the trips stored in TripsFixture's repository and
 * groups them into a map from month to day to activity types. Main is replaced before the view
 * model is built, and the view model is put into the fixture's viewModels map so tearDown can hand
 * it to resetMainAfter. The test stores three trips, blocks on uiState until content covering two
 * months arrives, and then checks the grouping.
 */
package com.quanoria.android.apps.progress.monthcalendar

import calendar.MonthCalendarData
import com.quanoria.android.apps.resetMainAfter
import java.time.YearMonth
import java.util.Calendar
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
 * The progress tab's month calendar over the trips repository as ProviderFactory branch 0 builds
 * it (Room in memory, the settings store, a signed-out server).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MonthCalendarViewModelTest {
    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val repository = stored.trips
    private lateinit var viewModel: MonthCalendarViewModel

    @Before
    fun setUp() {
        // A one-thread view of IO serves as Main; it is set before the view model exists so any
        // coroutine the view model starts uses it.
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
        viewModel = MonthCalendarViewModel(repository).also { stored.viewModels.put("month", it) }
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

    /**
     * clear() zeroes every field first and the month given here is 1-based, so date(2024, 3, 5) is
     * 5 March 2024 at 12:00 local time.
     */
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.time

    @Test
    fun storedTripsAreGroupedByMonthAndDayForTheCalendar() {
        runBlocking {
            repository.addTrip(trip(date(2024, 3, 5), ActivityType.BOAT, 1000f), true)
            repository.addTrip(trip(date(2024, 3, 5), ActivityType.KAYAKING, 500f), true)
            repository.addTrip(trip(date(2024, 4, 1), ActivityType.BOAT, 800f), true)
        }

        // The calendar leaves its loading state once the stored trips are read.
        val calendar = runBlocking {
            withTimeout(10_000) {
                // Earlier emissions may be loading or may hold fewer months, so first waits for
                // both March and April and fails after 10 s.
                viewModel.uiState.first { it is MonthCalendarContent && it.data.activities.size == 2 }
            }
        } as MonthCalendarContent
        val data: MonthCalendarData = calendar.data
        // The calendar opens on the current month, whichever months hold trips.
        assertEquals(YearMonth.now(), data.value)
        // Both trips of 5 March fall on that day; they are compared as a set so their order
        // doesn't matter.
        assertEquals(setOf(ActivityType.BOAT, ActivityType.KAYAKING), data.activities[YearMonth.of(2024, 3)]!![5]!!.toSet())
        assertEquals(mapOf(1 to listOf(ActivityType.BOAT)), data.activities[YearMonth.of(2024, 4)])
    }
}
