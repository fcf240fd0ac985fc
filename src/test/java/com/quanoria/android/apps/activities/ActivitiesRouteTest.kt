/*
 * Robolectric Compose tests of the activities list route, and of the date-range confirm action it
 * uses. Each test stores trips through the TripsFixture rule's repository, shows ActivitiesRoute
 * over a view model built in setUp, and drives the screen through semantics nodes in a window
 * fixed at 411 by 891 dp. setUp installs the process-wide lifecycle, billing and ad singletons,
 * and tearDown sets them back to null so no test sees another's. The two range tests call
 * DateRangeConfirmAction directly with a DatePickerState, invoke the action it returns, and
 * inspect the CustomTimeSpan handed to the callback.
 */
package com.quanoria.android.apps.activities

import adconfig.AdvertConfig
import app.format.UnitFormatter
import billinglib.BillingLibrary
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onChildren
import app.filter.DateFilterAll
import app.filter.CustomTimeSpan
import model.ActivityFilterState
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripWithData
import java.util.Date
import java.util.UUID
import com.quanoria.android.apps.uitrip.FlatWater
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The activities list screen as the history tab shows it: a stored trip is drawn as a card, and a tap on
 * the card opens that trip's details. Repository and view model are built as in ActivitiesViewModelTest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ActivitiesRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val context = stored.context
    private val preferences = stored.preferences
    private val repository = stored.trips
    private lateinit var viewModel: ActivitiesViewModel

    @Before
    fun setUp() {
        // As TrackerApp starts them: the process lifecycle, billing (no Play Store here, so unpaid) and the ads manager.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(context as android.app.Application)
        BillingLibrary.instance = BillingLibrary(2)
        BillingControllerImpl.instance = BillingControllerImpl { null }
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run { build() })
        AdvertHelper.adsManager = AdvertViewerImpl()
        // The view model is built after the singletons, on the same repository, preferences and
        // context that the fixture's trips are written through.
        viewModel = ActivitiesViewModel(
            repository, BillingRepositoryImpl(), TripXmlExporter(FlatWater), ExportFileManager(context), null,
            preferences, UnitFormatter(context), context,
        )
    }

    @After
    fun tearDown() {
        // Every singleton set in setUp is reset to null, so a later test in the same process
        // starts without them.
        AdvertHelper.adsManager = null
        AdvertHelper.settings = null
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
    }

    /**
     * Builds a finished (HISTORY) trip that starts and ends on day and lasts 120_000 ms, which is
     * two minutes. It has no points, photos or other data; only name, day and type differ between
     * trips.
     */
    private fun trip(name: String, day: Date, type: ActivityType) = TripWithData(
        Trip(
            UUID.randomUUID(), 0, name, false, day, day, type, 120_000, 0, 300f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        ),
        emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList(),
    )

    @Test
    fun storedTripShowsAsCardAndOpensItsDetails() {
        val bay = trip("Bay", Date(), ActivityType.BOAT)
        runBlocking { repository.addTrip(bay, true) }
        // Set by the route's onGoToDetails callback, which receives the chosen trip's id as a
        // string.
        var opened: String? = null
        composeRule.setContent {
            ActivitiesRoute(onGoToDetails = { opened = it }, onGoToPremium = {}, viewModel = viewModel)
        }

        // The list is filled from the repository's flow, so the card only exists after a later
        // recomposition. The test therefore polls for up to 10,000 ms.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Bay").fetchSemanticsNodes().isNotEmpty() }
        // Below the ads' click count no interstitial is due, so the card goes straight to the trip's details.
        composeRule.onNodeWithText("Bay").performClick()
        // The click reaches the callback asynchronously, so opened is polled for up to 5,000 ms
        // rather than read at once.
        composeRule.waitUntil(5_000) { opened != null }
        // The id passed to the details screen must be the stored trip's UUID in its string form.
        assertEquals(bay.trip.id.toString(), opened)
    }

    @Test
    fun aCardsSheetNamesItsExportsAndDelete() {
        runBlocking { repository.addTrip(trip("Bay", Date(), ActivityType.BOAT), true) }
        composeRule.setContent { ActivitiesRoute(onGoToDetails = {}, onGoToPremium = {}, viewModel = viewModel) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Bay").fetchSemanticsNodes().isNotEmpty() }
        // the card's menu image (the interstitial before it is below its click count)
        composeRule.onNodeWithText("Bay").onChildren().filterToOne(hasClickAction()).performClick()
        // All four entries must exist at the same time: the sheet lists three export formats and
        // the delete action together.
        listOf("Export to GPX", "Export to KML", "Export to KMZ", "Delete").forEach { composeRule.onNodeWithText(it).assertExists() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aCustomRangeEndsAtTheLastSecondOfItsDay() {
        // This is UTC midnight of the picked day in epoch milliseconds, the form in which the
        // Material date picker reports a selection.
        val picked = LocalDate.of(2024, 5, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // DateRangeConfirmAction takes the picker state wrapped in a Ref.ObjectRef<Any>. The same
        // state stands for the picked day here.
        val ref = Ref.ObjectRef<Any>().apply { element = DatePickerState(Locale.US, picked) }
        var range: CustomTimeSpan? = null
        val dialog = mutableStateOf(true)
        // Invoking the returned action confirms the picker. The callback receives the span, and
        // dialog is the state the action switches off.
        DateRangeConfirmAction({ range = it as CustomTimeSpan }, ActivityFilterState(mutableListOf(), DateFilterAll), ref, dialog)()
        // The end is read back in the JVM's default zone and must fall at 23:59:59. A range that
        // ends on a day then covers trips up to that day's last second.
        val end = Calendar.getInstance().apply { timeInMillis = range!!.to!! }
        assertEquals(listOf(23, 59, 59), listOf(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), end.get(Calendar.SECOND)))
        // Confirming must also close the dialog by setting its state to false.
        assertEquals(false, dialog.value)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aCustomRangeKeepsThePickedDayWestOfUtc() {
        // The default zone is process-wide, so it is saved here and restored in finally. This
        // keeps later tests on the original zone even when an assertion fails.
        val saved = TimeZone.getDefault()
        // New York runs four hours behind UTC in summer time, so UTC midnight of the picked day is
        // 20:00 on the previous local day. Both ends of the range must still land on the picked
        // day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // The picker hands out UTC midnight of the picked day, here 2024-05-01 for both ends.
            val picked = LocalDate.of(2024, 5, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            var range: CustomTimeSpan? = null
            val end = Ref.ObjectRef<Any>().apply { element = DatePickerState(Locale.US, picked) }
            // The first call, with the picker named end and an unrestricted filter, produces a
            // span. That span becomes the filter state of the second call, with the picker named
            // start, so range ends up holding both ends.
            DateRangeConfirmAction({ range = it as CustomTimeSpan }, ActivityFilterState(mutableListOf(), DateFilterAll), end, mutableStateOf(true))()
            val start = Ref.ObjectRef<Any>().apply { element = DatePickerState(Locale.US, picked) }
            DateRangeConfirmAction({ range = it as CustomTimeSpan }, start, ActivityFilterState(mutableListOf(), range!!), mutableStateOf(true))()
            // Maps epoch milliseconds to a (month, day) pair in the default zone. Calendar.MONTH
            // counts from zero, hence the plus one.
            val day = { ms: Long -> Calendar.getInstance().apply { timeInMillis = ms }.let { it.get(Calendar.MONTH) + 1 to it.get(Calendar.DAY_OF_MONTH) } }
            assertEquals(listOf(5 to 1, 5 to 1), listOf(day(range!!.from!!), day(range!!.to!!)))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
