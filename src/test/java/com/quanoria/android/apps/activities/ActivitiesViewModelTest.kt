/*
 * Tests the activities list view model and the trips repository against Room in memory, which the
 * TripsFixture rule supplies. setUp starts the process-wide singletons first, records the
 * process-lifecycle jobs they add, then swaps the main dispatcher and builds the view model into
 * the fixture's store. tearDown clears that store and restores Main, cancels only the recorded
 * jobs, and nulls the singletons. Each test stores trips and waits on flows, bounded by a timeout,
 * until the expected titles appear.
 */
package com.quanoria.android.apps.activities

import adconfig.AdvertConfig
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.filter.CustomTimeSpan
import app.filter.DateFilterAll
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
import com.quanoria.android.apps.resetMainAfter
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import model.ActivityFilterState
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
import com.quanoria.android.apps.uitrip.FlatWater
import org.junit.Rule
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The activities list over the trips repository as ProviderFactory branch 0 builds it (Room in
 * memory, the settings store, a signed-out server), the view model as ComponentProvider case 0 builds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ActivitiesViewModelTest {
    /**
     * mainThreadQueries lets Room queries run on whatever thread the single-threaded test
     * dispatcher uses.
     */
    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val context = stored.context
    private val preferences = stored.preferences
    private val repository = stored.trips
    private lateinit var viewModel: ActivitiesViewModel
    /**
     * A getter, so each read fetches the process lifecycle scope's current job.
     */
    private val processJob: Job get() = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job
    private lateinit var processObservers: List<Job>

    /**
     * The order matters: the observers must start while the real main thread is still Main, so the
     * swap of Dispatchers.Main has to come after them.
     */
    @Before
    fun setUp() {
        // As TrackerApp starts them: the process lifecycle, billing (no Play Store here, so unpaid) and the ads manager.
        // They watch the process lifecycle from its scope, which must stay on the real main thread (the
        // lifecycle allows no other), so they start before the view model's main dispatcher is swapped.
        val before = processJob.children.toSet()
        // Each of these singletons is set to null again in tearDown.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(context as android.app.Application)
        BillingLibrary.instance = BillingLibrary(2)
        BillingControllerImpl.instance = BillingControllerImpl { null }
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run { build() })
        AdvertHelper.adsManager = AdvertViewerImpl()
        // Only the jobs that these starts added are kept, so tearDown cancels nothing that
        // belonged to the process lifecycle before.
        processObservers = processJob.children.filter { it !in before }.toList()
        // One thread at a time on IO runs the view model's Main work off the Robolectric main
        // looper, in order.
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
        // Putting the view model in the fixture's store lets resetMainAfter clear it and wait for
        // its work before Main is restored.
        viewModel = ActivitiesViewModel(
            repository, BillingRepositoryImpl(), TripXmlExporter(FlatWater), ExportFileManager(context), null,
            preferences, UnitFormatter(context), context,
        ).also { stored.viewModels.put("activities", it) }
    }

    @After
    fun tearDown() {
        // Runs first, so the view model's coroutines have ended before the singletons they may
        // read are cleared.
        resetMainAfter(stored.viewModels)
        // The process lifecycle outlives the test: stop its watchers started here (on the main thread).
        processObservers.forEach { it.cancel() }
        AdvertHelper.adsManager = null
        AdvertHelper.settings = null
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
    }

    /**
     * Every trip gets a new random id and the same fixed values. The given day is used as both
     * start and end.
     */
    private fun trip(name: String, day: Date, type: ActivityType) = TripWithData(
        Trip(
            UUID.randomUUID(), 0, name, false, day, day, type, 120_000, 0, 300f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        ),
        emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList(),
    )

    /** Waits until the list shows exactly [titles] (in any order). */
    private fun awaitTitles(vararg titles: String) = runBlocking {
        // A missing or wrong title fails the test after ten seconds instead of hanging.
        withTimeout(10_000) {
            // The titles are compared as sets, so order and repeated titles are ignored. Any item
            // that is not an ActivityUiState throws a ClassCastException.
            viewModel.activitiesUiState.first { state ->
                state is ContentData && state.activities.map { (it as model.ActivityUiState).title }.toSet() == titles.toSet()
            }
        }
    }

    @Test
    fun storedTripsAreListedFilteredByDateRangeAndDeleted() {
        // Four hundred days back is more than any year holds, so this trip always falls before the
        // current year.
        val lastYear = trip("Lagoon", Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000), ActivityType.BOAT)
        val today = trip("Bay", Date(), ActivityType.KAYAKING)
        runBlocking {
            // true stores each trip as local.
            repository.addTrip(lastYear, true)
            repository.addTrip(today, true)
        }
        awaitTitles("Lagoon", "Bay")

        // A custom range around last year's trip keeps only that one; the type list is ignored in the boat app.
        val from = lastYear.trip.date.time - 1_000
        viewModel.onSetFilters(ActivityFilterState(mutableListOf(ActivityType.KAYAKING), CustomTimeSpan(from, from + 2_000)))
        awaitTitles("Lagoon")
        // This year drops the four-hundred-day-old trip; the BOAT type does not drop the kayaking
        // trip.
        viewModel.onSetFilters(ActivityFilterState(mutableListOf(ActivityType.BOAT), app.filter.DateFilterThisYear))
        awaitTitles("Bay")
        viewModel.onSetFilters(ActivityFilterState(ActivityType.entries.toMutableList(), DateFilterAll))
        awaitTitles("Lagoon", "Bay")

        // Takes the card for "Bay" from the current content; single() fails if there is not
        // exactly one.
        val card = runBlocking {
            (viewModel.activitiesUiState.first { it is ContentData } as ContentData).activities
                .map { it as model.ActivityUiState }.single { it.title == "Bay" }
        }
        // Deleting through the view model removes the trip, and the list then shows only the other
        // one.
        viewModel.delete(card)
        awaitTitles("Lagoon")
    }

    /**
     * Unlike the view model, the repository does filter by activity type.
     */
    @Test
    fun theRepositoryFiltersByActivityType() {
        runBlocking {
            repository.addTrip(trip("Sail", Date(), ActivityType.BOAT), true)
            repository.addTrip(trip("Paddle", Date(), ActivityType.KAYAKING), true)
            repository.updateFilters(app.filter.Filters(listOf(ActivityType.KAYAKING), DateFilterAll))
            val names = withTimeout(10_000) {
                // Waits for the first emission holding one trip, which comes only after the filter
                // applies.
                repository.tripsWithFilters.first { list -> list.size == 1 }.map { it.trip.name }
            }
            assertEquals(listOf("Paddle"), names)
        }
    }
}
