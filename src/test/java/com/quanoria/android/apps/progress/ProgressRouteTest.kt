/*
 * Stores one trip of 1 h 30 min dated now through the app component's trips repository, then shows
 * ProgressRoute directly in MainActivity. It checks that the year summary names the current month
 * and year, shows the trip's formatted time, and marks the other months with "-". introSeen() must
 * run first because it provides the component whose repository and formatter the test uses. The
 * page is composed inside an ActivityScenario, and the compose rule is polled until the summary
 * has been drawn.
 */
package com.quanoria.android.apps.progress

import com.quanoria.android.apps.tracker.app.introSeen
import android.app.Application
import android.icu.text.DateFormatSymbols
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.format.TemperatureFormatter
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripWithData
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The progress page in the started app: its view models come from the app's components, and
 * below the week, month and calendar it shows the year summary.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class ProgressRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aTripOfThisYearShowsItsTimeInTheYearSummary() {
        val component = introSeen()
        val now = Date()
        // The duration of 5_400_000 ms is 1 h 30 min, and the HISTORY state counts the trip as
        // finished.
        val trip = Trip(
            UUID.randomUUID(), 0, "Bay", false, now, now, ActivityType.BOAT, 5_400_000, 0, 1000f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        )
        // The trip is stored before the activity launches, so the page's first load can already
        // see it.
        runBlocking {
            (component.provider0.get() as TripsRepositoryImplementation)
                .addTrip(TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList()), true)
        }
        // This is the expected text for the trip's time in the summary, formatted by the
        // component's own formatter.
        val time = (component.temperatureFormatterProvider.get() as TemperatureFormatter).formatHoursMinutes(5_400_000)
        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        // The current month's short name in the default locale, matched below in upper case with
        // the ROOT locale.
        val month = DateFormatSymbols.getInstance().shortMonths[Calendar.getInstance().get(Calendar.MONTH)]

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The history tab shows its progress tab only when HistoryViewModel.isImporting is set,
            // which the code never does: the page is shown here in the activity on its own.
            scenario.onActivity { it.setContent { ProgressRoute() } }
            // Each check first waits for compose to go idle, then looks for the upper-cased month
            // label.
            idleUntil("the year summary", each = { compose.waitForIdle() }) {
                compose.onAllNodesWithText(month.uppercase(Locale.ROOT)).fetchSemanticsNodes().isNotEmpty()
            }
            // The current year appears as text on the page.
            compose.onNodeWithText(year).assertExists()
            // The trip's formatted time appears at least once.
            check(compose.onAllNodesWithText(time).fetchSemanticsNodes().isNotEmpty())
            // the eleven months without trips
            check(compose.onAllNodesWithText("-").fetchSemanticsNodes().size >= 11)
        }
    }
}
